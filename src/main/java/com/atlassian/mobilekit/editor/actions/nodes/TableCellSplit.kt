/*
 * Offers a toolbar button for splitting a merged table cell, and hands the cell to splitCell
 * within the current transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.splitCell
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem.BasicToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class TableCellSplit(private val node: TableCell) : NodeAction<TableCell> {
    override fun toolbarItem(): BasicToolbarItem<TableCellSplit> {
        return BasicToolbarItem(
            action = this,
            title = R.string.editor_table_toolbar_cell_split,
            isDisabled = node.colSpan == 1 && node.rowSpan == 1,
            showTitle = true,
        )
    }

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        (node as? TableCell)?.let {
            splitCell(it, this)
        }
    }
}

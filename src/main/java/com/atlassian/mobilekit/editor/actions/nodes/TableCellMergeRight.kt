/*
 * Offers a toolbar button for merging table cells to the right, and applies that merge to the
 * current transaction when it is chosen. The process step passes only the transaction to
 * mergeCellRight and ignores the position, node and every other argument.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.canMergeRight
import com.atlassian.mobilekit.editor.actions.nodes.utils.mergeCellRight
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem.BasicToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

internal data class TableCellMergeRight(
    private val selection: Selection,
) : NodeAction<TableCell> {
    override fun toolbarItem(): BasicToolbarItem<TableCellMergeRight> {
        return BasicToolbarItem(
            action = this,
            title = R.string.editor_table_toolbar_cell_merge_right,
            isDisabled = !canMergeRight(selection),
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
        mergeCellRight(this)
    }
}

/*
 * Groups the table cell editing actions into one toolbar dropdown. The dropdown itself does
 * nothing when processed, because each option carries its own action. The captured cell and
 * selection are only handed on: the merge-right entry uses the selection to decide whether it is
 * enabled, and the split entry uses the cell's spans.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.DropdownToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

internal data class TableCellOptionsDropdownAction(private val tableCell: TableCell, private val selection: Selection) : NodeAction<TableCell> {
    override fun toolbarItem(): DropdownToolbarItem {
        return DropdownToolbarItem(
            title = R.string.editor_table_toolbar_cell_options,
            false,
            options =
                listOf(
                    TableCellInsertRight.toolbarItem(),
                    TableCellInsertBelow.toolbarItem(),
                    TableCellDeleteColumn.toolbarItem(),
                    TableCellDeleteRow.toolbarItem(),
                    TableCellMergeRight(selection).toolbarItem(),
                    TableCellSplit(tableCell).toolbarItem(),
                    TableCellClear.toolbarItem(),
                ),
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
        // ignore
    }
}

/*
 * Toolbar action that switches a table's header row on or off. Its toolbar item is selected while
 * hasHeaderRow is true for the captured table. Processing asks setHeaderRow to apply the opposite
 * of that state on this transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.hasHeaderRow
import com.atlassian.mobilekit.editor.actions.nodes.utils.setHeaderRow
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class TableHeaderRow<T : Node>(private val table: Table) : NodeAction<T> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<TableHeaderRow<T>> =
        ToolbarActionItem.BasicToolbarItem(
            action = this,
            isSelected = hasHeaderRow(table),
            title = R.string.editor_table_toolbar_header_row,
        )

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ) {
        // All process arguments are unused. The toggle depends only on the table passed at
        // construction, not on the node handed in at processing time.
        setHeaderRow(table, this, !hasHeaderRow(table))
    }
}

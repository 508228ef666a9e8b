/*
 * Toolbar action that switches a table's header column on or off. Its toolbar item shows as
 * selected while hasHeaderColumn reports a header column for the captured table. Processing flips
 * that same state by passing its negation to setHeaderColumn on the transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.hasHeaderColumn
import com.atlassian.mobilekit.editor.actions.nodes.utils.setHeaderColumn
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class TableHeaderColumn<T : Node>(private val table: Table) : NodeAction<T> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<TableHeaderColumn<T>> =
        ToolbarActionItem.BasicToolbarItem(
            action = this,
            isSelected = hasHeaderColumn(table),
            title = R.string.editor_table_toolbar_header_column,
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
        // The position, node and other arguments are ignored. The current state is read from the
        // table given at construction, so an existing header column is removed and a missing one
        // is added.
        setHeaderColumn(table, this, !hasHeaderColumn(table))
    }
}

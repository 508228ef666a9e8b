/*
 * Builds the table options dropdown, which is never hidden. Its four entries are header row,
 * header column, numbered column and deletion. Each entry is a fresh action for the same table and
 * supplies its own toolbar item. Because the entries are rebuilt on every toolbarItem call, the
 * selected states of the three toggles reflect the table at that moment.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.DropdownToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class TableTableOptionsDropdownAction<T : Node>(private val table: Table) : NodeAction<T> {

    override fun toolbarItem(): DropdownToolbarItem =
        DropdownToolbarItem(
            title = R.string.editor_table_toolbar_table_options,
            hidden = false,
            options = listOf(
                TableHeaderRow<Node>(table).toolbarItem(),
                TableHeaderColumn<Node>(table).toolbarItem(),
                TableNumberedColumn<Node>(table).toolbarItem(),
                TableDeletion<Node>(table).toolbarItem()
            )
        )

    // The dropdown itself does nothing; its entries carry the actions.
    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ) {
    }
}

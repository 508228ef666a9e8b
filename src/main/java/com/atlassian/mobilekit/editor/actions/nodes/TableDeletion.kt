/*
 * Offers a toolbar button that deletes a whole table and reports the deletion. The table to remove
 * is fixed at construction, and the node passed to process is ignored along with the other
 * arguments.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.deleteNode
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem.BasicToolbarItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class TableDeletion<T : Node>(private val table: Table) : NodeAction<T> {
    override fun toolbarItem(): BasicToolbarItem<TableDeletion<T>> {
        return BasicToolbarItem(
            action = this,
            title = R.string.editor_table_toolbar_delete_table,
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
        // The deletion is added to the transaction first. Then the handler, if there is one, is
        // told the table went through the toolbar, with the table options dropdown given as the
        // source attribute.
        deleteNode(this, table)
        eventHandler?.nodeDeleted(InputMethod.TOOLBAR, table, inputMethodAttr = "TableOptionsDropdown")
    }
}

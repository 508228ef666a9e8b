/*
 * Toolbar action that inserts a table column to the right. Its toolbar item uses this object as
 * the action. When run, all arguments except the receiving transaction are ignored, pos and node
 * among them, so the placement of the new column comes solely from insertColumnAfter reading the
 * transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertColumnAfter
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal object TableCellInsertRight : NodeAction<TableCell> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<TableCellInsertRight> {
        return ToolbarActionItem.BasicToolbarItem(
            action = this,
            title = R.string.editor_table_toolbar_column_right,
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
        // The column is placed from the transaction's state only; pos and node play no part.
        insertColumnAfter(this)
    }
}

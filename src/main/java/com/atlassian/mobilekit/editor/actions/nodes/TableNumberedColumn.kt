/*
 * Toolbar action that turns a table's numbered column on or off. The item is selected while the
 * table's isNumberColumnEnabled flag is set. Processing passes the inverted flag to
 * modifyTableNumberedColumn.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.modifyTableNumberedColumn
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal data class TableNumberedColumn<T : Node>(private val table: Table) : NodeAction<T> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<TableNumberedColumn<T>> = ToolbarActionItem.BasicToolbarItem(
        action = this,
        isSelected = table.isNumberColumnEnabled,
        title = R.string.editor_table_toolbar_numbered_column,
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
        // The transaction comes first here, unlike the header toggles. The new value is the
        // negation of the flag on the table captured at construction, so true becomes false and
        // false becomes true.
        modifyTableNumberedColumn(this, table, !table.isNumberColumnEnabled)
    }
}

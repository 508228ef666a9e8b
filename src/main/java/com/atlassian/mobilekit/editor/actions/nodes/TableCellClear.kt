/*
 * Toolbar action that clears the contents of a table cell. It exposes a labelled toolbar item
 * whose action is this object. When run, it hands the cell node and the receiving transaction to
 * clearCell, and ignores the position, key, value, colour tokens, event handler and experiments.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.actions.nodes.utils.clearCell
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal object TableCellClear : NodeAction<TableCell> {
    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<TableCellClear> {
        return ToolbarActionItem.BasicToolbarItem(
            action = this,
            title = R.string.editor_table_toolbar_cell_clear,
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
        (node as? TableCell)?.let { clearCell(it, this) }
    }
}

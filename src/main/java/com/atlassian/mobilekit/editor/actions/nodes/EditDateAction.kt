/*
 * Edits a date node from the toolbar. toolbarItem offers a date picker seeded with the held node's
 * timestamp. When a value comes back, process rewrites the attributes at pos from that value,
 * keeps the node's type and marks, and places the cursor after the node.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Date
import com.atlassian.mobilekit.adf.schema.nodes.DateNodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.nodes.utils.positionCursorAfterNode
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

data class EditDateAction(private val node: Date) : NodeAction<Date> {

    override fun toolbarItem(): ToolbarActionItem<*> = ToolbarActionItem.DatePickerToolbarItem(this, node.timestamp)

    /**
     * Inside this method, node is the parameter, not the Date held by the class; the held Date
     * only supplies the toolbar timestamp. A null value leaves the transaction untouched.
     */
    override fun Transaction.process(pos: Int, node: Node, key: String, value: String?, colorTokens: AdsColorTokens, eventHandler: EditorEventHandler?, adfExperiments: AdfExperiments?) {
        if (value != null) {
            positionCursorAfterNode(setNodeMarkup(pos, node.type, mapOf(DateNodeSupport.attrsForDate(value)), node.marks), pos)
        }
    }
}

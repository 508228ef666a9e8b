/*
 * Toolbar unlink action that replaces the current selection with plain text: the given text, or a
 * single space when none is given. That text is the action's whole identity in equals and
 * hashCode, so two actions with equal text compare equal.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

open class UnlinkAction(private val text: String?) : NodeAction<Node> {

    override fun afterTransaction(state: AdfEditorState, node: Node) {
        super.afterTransaction(state, node)
    }

    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<UnlinkAction> =
        ToolbarActionItem.BasicToolbarItem(this, title = R.string.editor_link_unlink, icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_toolbar_unlink)

    override fun Transaction.process(pos: Int, node: Node, key: String, value: String?, colorTokens: AdsColorTokens, eventHandler: EditorEventHandler?, adfExperiments: AdfExperiments?) {
        val schema = node.type.schema
        // Passing false means the new text does not inherit marks at the insertion point, so a
        // link there is not carried over.
        replaceSelectionWith(schema.text(text ?: " "), false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass keeps an UnlinkAction from equalling an UnlinkMarkAction that has
        // the same text.
        if (javaClass != other?.javaClass) return false

        other as UnlinkAction

        return text == other.text
    }

    override fun hashCode(): Int {
        return text?.hashCode() ?: 0
    }
}

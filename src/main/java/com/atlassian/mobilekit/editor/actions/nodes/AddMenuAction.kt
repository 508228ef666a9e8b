/*
 * Base for insert-menu actions that add a single node. process runs addNode inside one
 * transaction; a returned node is then focused in that same transaction and reported to the
 * handler with the INSERT_MENU input method.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.actions.nodes.utils.focusInlineNode
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

abstract class AddMenuAction : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            val node = addNode(this)
            if (node != null) {
                focusInlineNode(node)
                eventHandler?.nodeInserted(InputMethod.INSERT_MENU, node)
            }
        }
    }

    /**
     * Subclasses insert into tr themselves; returning null skips focusing and the event.
     */
    abstract fun addNode(tr: Transaction): Node?
}

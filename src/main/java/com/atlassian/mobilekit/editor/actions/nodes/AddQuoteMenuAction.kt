/*
 * Singleton menu action that inserts a block quote node inside an editor transaction and reports
 * the new node to the optional event handler as coming from the insert menu.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BlockQuoteNodeSupport
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object AddQuoteMenuAction : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            val node = insertNode(BlockQuoteNodeSupport.name)
            // Nothing is reported when insertNode yields null.
            node?.let { eventHandler?.nodeInserted(InputMethod.INSERT_MENU, it) }
        }
    }
}

/*
 * Menu action that inserts an expand node inside one editor transaction and reports the insertion
 * as coming from quick insert.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object AddExpandQuickInsertAction : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            // The nullable event handler is passed on unchanged.
            insertExpandNode(eventHandler, InputMethod.QUICK_INSERT)
        }
    }
}

/*
 * Singleton menu action that inserts a table inside an editor transaction. It passes the optional
 * event handler along and tags the insertion with the insert-menu input method.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object AddTableMenuAction : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            insertTable(eventHandler = eventHandler, inputMethod = InputMethod.INSERT_MENU)
        }
    }
}

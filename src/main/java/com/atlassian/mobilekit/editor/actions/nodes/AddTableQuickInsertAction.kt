/*
 * Performs the same table insertion as the insert-menu table action, but tags it with the
 * quick-insert input method, so any events are reported as a quick insert.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object AddTableQuickInsertAction : MenuAction {
    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            insertTable(eventHandler = eventHandler, inputMethod = InputMethod.QUICK_INSERT)
        }
    }
}

/*
 * Menu action that inserts a heading of the given level inside one editor transaction and reports
 * the insertion as coming from quick insert.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

class AddHeadingQuickInsertAction(val level: Int) : MenuAction {

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        state.applyTransaction {
            // The level is passed through as given.
            insertHeading(level, eventHandler, InputMethod.QUICK_INSERT)
        }
    }
}

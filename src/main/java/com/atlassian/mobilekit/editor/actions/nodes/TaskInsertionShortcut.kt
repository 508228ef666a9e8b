package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object TaskInsertionShortcut : InsertionSpaceShortcuts() {

    override fun processInsertion(state: AdfEditorState, eventHandler: EditorEventHandler?): Boolean {
        // Matching is exact, so "[]" only matches when two characters come back. The count passed
        // to insertNodeWithShortcut equals each pattern's length.
        return when (getLastCharacters(state, 3)) {
            "[]" -> {
                insertNodeWithShortcut(state, 2) {
                    it.insertTaskList(eventHandler, InputMethod.KEYBOARD_SHORTCUT)
                }
            }
            "[x]" -> {
                insertNodeWithShortcut(state, 3) {
                    it.insertTaskList(eventHandler, InputMethod.KEYBOARD_SHORTCUT, state = "DONE")
                }
            }
            else -> {
                false
            }
        }
    }
}

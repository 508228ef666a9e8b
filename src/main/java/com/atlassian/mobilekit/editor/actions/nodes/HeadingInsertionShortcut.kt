/*
 * Turns one to six hash characters typed at the start of a paragraph, followed by the space
 * trigger, into a heading whose level equals the number of hashes.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

internal object HeadingInsertionShortcut : InsertionSpaceShortcuts() {

    override fun processInsertion(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?
    ): Boolean {
        // The last node text must equal one of the six strings exactly. For example, "###" inserts
        // a level 3 heading. Seven hashes, or any other text, return false. The number passed to
        // insertNodeWithShortcut always equals the length of the matched text.
        return when (getLastNodeText(state)) {
            "#" -> insertNodeWithShortcut(state, 1) { it.insertHeading(1, eventHandler, InputMethod.KEYBOARD_SHORTCUT) }
            "##" -> insertNodeWithShortcut(state, 2) { it.insertHeading(2, eventHandler, InputMethod.KEYBOARD_SHORTCUT) }
            "###" -> insertNodeWithShortcut(state, 3) { it.insertHeading(3, eventHandler, InputMethod.KEYBOARD_SHORTCUT) }
            "####" -> insertNodeWithShortcut(state, 4) { it.insertHeading(4, eventHandler, InputMethod.KEYBOARD_SHORTCUT) }
            "#####" -> insertNodeWithShortcut(state, 5) { it.insertHeading(5, eventHandler, InputMethod.KEYBOARD_SHORTCUT) }
            "######" -> insertNodeWithShortcut(state, 6) { it.insertHeading(6, eventHandler, InputMethod.KEYBOARD_SHORTCUT) }
            else -> false
        }
    }
}

/*
 * Reacts to typed input: processInsertion checks that getLastCharacters(state, 3) equals "<>".
 * Only on that match does it call insertNodeWithShortcut with 2, and that call runs
 * insertDecisionList tagged as a keyboard shortcut; otherwise it returns false.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object DecisionInsertionShortcut : InsertionSpaceShortcuts() {

    override fun processInsertion(state: AdfEditorState, eventHandler: EditorEventHandler?): Boolean = getLastCharacters(state, 3) == "<>" && insertNodeWithShortcut(state, 2) { it.insertDecisionList(eventHandler, InputMethod.KEYBOARD_SHORTCUT) }
}

/*
 * Base for shortcuts triggered by a space typed right after a text prefix at the start of a
 * paragraph. Both runShortcut overloads, one for hardware key events and one for IME edit
 * commands, apply the same two checks: the input must match the space, and the caret must sit just
 * after the prefix. When both pass they return the subclass's processInsertion result, otherwise
 * false.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.GlobalKeyboardShortcut
import com.atlassian.mobilekit.editor.actions.ShortcutMatcher
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.events.EditorEventHandler

abstract class InsertionSpaceShortcuts : GlobalKeyboardShortcut, ShortcutMatcher {
    /**
     * Single space used by matches() as the trigger.
     */
    override val shortcut = " "

    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean = if (matches(event) && isAtStartOfParagraph(state)) {
        processInsertion(state, eventHandler)
    } else {
        false
    }

    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean = if (matches(event) && isAtStartOfParagraph(state)) {
        processInsertion(state, eventHandler)
    } else {
        false
    }

    abstract fun processInsertion(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
    ): Boolean

    /**
     * Only an empty selection, that is a plain caret, can qualify; a range selection returns
     * false.
     */
    private fun isAtStartOfParagraph(state: AdfEditorState): Boolean {
        return if (state.pmState.selection.empty) {
            val resolvedPos = state.pmState.selection.node()?.let { state.doc.resolve(it) }
            // The caret must be exactly the prefix length plus one past the resolved node
            // position. For example, a node at 10 with prefix "##" needs the caret at 13. A null
            // prefix counts as length 0, and a null node makes the comparison false.
            val posBeforeInsertion =
                resolvedPos?.pos == state.pmState.selection._from.pos - (getLastNodeText(state)?.length ?: 0) - 1
            posBeforeInsertion
        } else {
            false
        }
    }
}

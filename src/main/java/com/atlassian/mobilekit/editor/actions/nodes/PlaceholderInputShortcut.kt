/*
 * Clears a placeholder node at the cursor when real text input arrives, from hardware key events
 * or from IME edit commands. Both runShortcut overloads look for a placeholder right after the
 * selection start, then right before it. When the input counts as typing, they delete it in a
 * separate transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import com.atlassian.mobilekit.adf.schema.nodes.Placeholder
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.TypedKeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.deleteNode
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import kotlin.reflect.KClass

// Removes the placeholder next to the cursor once the user starts typing; the input itself is not consumed.
class PlaceholderInputShortcut(override val nodeType: KClass<*>) : TypedKeyboardShortcut {
    override val matchParent: Boolean = false
    override fun runShortcut(
            event: KeyEvent,
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            adfExperiments: AdfExperiments?
    ): Boolean {
        val placeholder = adjacentPlaceholder(state) ?: return false
        // Keys that produce no character have a code point of 0, so keys such as arrows or
        // modifiers leave the placeholder in place.
        if (event.utf16CodePoint != 0) {
            applyTransaction(state) {
                deleteNode(this, placeholder)
            }
        }
        return false
    }

    override fun runShortcut(
            event: EditCommand,
            state: AdfEditorState,
            eventHandler: EditorEventHandler?,
            adfExperiments: AdfExperiments?
    ): Boolean {
        val placeholder = adjacentPlaceholder(state) ?: return false
        // Only composing or committing text counts as typing. Other commands, such as deletions or
        // selection moves, keep the placeholder.
        if (isKeyboardTyping(event)) {
            applyTransaction(state) {
                deleteNode(this, placeholder)
            }
        }
        return false
    }

    /**
     * The node after the cursor is checked first, so when placeholders sit on both sides, only the
     * following one is removed.
     */
    private fun adjacentPlaceholder(state: AdfEditorState): Placeholder? =
            (state.pmState.selection._from.nodeAfter as? Placeholder)
                    ?: (state.pmState.selection._from.nodeBefore as? Placeholder)

    private fun isKeyboardTyping(event: EditCommand) = event is SetComposingTextCommand || event is CommitTextCommand
}

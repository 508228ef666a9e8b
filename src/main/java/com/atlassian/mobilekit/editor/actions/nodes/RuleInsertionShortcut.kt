/*
 * A keyboard shortcut that turns "---" or "***", typed at the start of a paragraph outside lists,
 * into a divider. Both runShortcut overloads, one for key events and one for IME edit commands,
 * apply the same three checks. These are the shortcut match, the start-of-paragraph text test and
 * the list-parent test, and each overload returns false if any check fails. processInsertion then
 * calls insertDivider in shortcut mode and reports success.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.adf.schema.utils.isListItemNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.GlobalKeyboardShortcut
import com.atlassian.mobilekit.editor.actions.ShortcutMatcher
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

class RuleInsertionShortcut(override val shortcut: String) :
    GlobalKeyboardShortcut,
    ShortcutMatcher {
    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        return if (matches(event) && isDividerShortcutAtStartOfParagraph(state) && !isListNode(state)) {
            processInsertion(state, eventHandler)
        } else {
            false
        }
    }

    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        return if (matches(event) && isDividerShortcutAtStartOfParagraph(state) && !isListNode(state)) {
            processInsertion(state, eventHandler)
        } else {
            false
        }
    }

    private fun isDividerShortcutAtStartOfParagraph(state: AdfEditorState): Boolean {
        if (state.pmState.selection.empty) {
            val paragraphNode = state.pmState.selection.node()
            if (paragraphNode != null) {
                val lastNodeText = getLastNodeText(state)
                // The final character is the one being typed now, so only the rest, e.g. "--" for
                // "---", must already be in the paragraph.
                val shortcutMinusLastChar = shortcut.substring(0, shortcut.length - 1)
                if (lastNodeText == shortcutMinusLastChar) {
                    val paragraphPos = state.doc.resolve(paragraphNode)
                    // Example: a paragraph at 5 holding "--" with the cursor at 8 gives 8 - 2 - 1
                    // = 5, so the typed text starts right at the paragraph's beginning.
                    if (paragraphPos != null && paragraphPos.pos == (state.pmState.selection.from - lastNodeText.length - 1)) return true
                }
            }
        }
        return false
    }

    private fun isListNode(state: AdfEditorState): Boolean {
        val node = state.pmState.selection.node()
        if (node != null) {
            val resolvedNode = state.doc.resolve(node)
            // A null resolved position yields a null parent, which is still passed to both list
            // checks.
            return resolvedNode?.parent.let {
                isListItemNode(it) || isListNode(it)
            }
        }
        return false
    }

    fun processInsertion(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
    ): Boolean {
        // insertDivider will conditionally add a new Paragraph depending on the node thats about to be replaced. Hence, append +2 instead of +1
        insertNodeWithShortcut(state, 2) {
            // shortcut = true routes insertDivider to its shortcut path, which also reports the
            // inserted node to the event handler.
            it.insertDivider(
                shortcut = true,
                eventHandler = eventHandler,
                inputMethod = InputMethod.KEYBOARD_SHORTCUT,
            )
        }
        // Returns true whenever it runs, even if insertDivider inserted nothing.
        return true
    }

    companion object {
        val minusShortcut = RuleInsertionShortcut("---")
        val starShortcut = RuleInsertionShortcut("***")
    }
}

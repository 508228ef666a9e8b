/*
 * Replaces typed arrow and dash sequences with their symbols when a plain cursor sits right after
 * them. processInsertion reads up to four characters before the cursor and tries each replacement
 * pair in turn. The first pair that matches inserts its symbol followed by a space over the
 * sequence and reports the replaced text to the event handler.
 */
package com.atlassian.mobilekit.editor.actions

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.InsertionSpaceShortcuts
import com.atlassian.mobilekit.editor.actions.nodes.getLastCharacters
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler

/**
 * This implementation supports matching characters '<->', '-->', '->', '<--', '<-', '--'.
 * Matched sequences will be replaced by their respective symbols: '↔', '→', '←', '–'.
 */
object SpecialCharInsertionShortcuts: InsertionSpaceShortcuts() {

    private val replacements
        by lazy {
            // Each pair is symbol to typed sequence. A match needs a space or nothing before the
            // sequence, so at most one pair fits a given tail; for example " <--" matches only
            // "<--".
            listOf(
                "\u2194\uFE0E" to "<->",
                "\u2192" to "-->",
                "\u2192" to "->",
                "\u2190" to "<-",
                "\u2190" to "<--",
                "\u2013" to "--",
            )
        }

    override fun processInsertion(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?
    ): Boolean {
        // Four characters cover the longest sequence plus the space that must precede it; a null
        // result makes the function return false.
        val lastCharacters = getLastCharacters(state, 4)
        val offsetAfterText = state.mainSelection.to
        return lastCharacters?.let {
            // Only a plain cursor is rewritten, and any() stops at the first replacement applied.
            state.mainSelection.empty && replacements.any {
                it.replaceWithCharIfMatching(lastCharacters, state, offsetAfterText, eventHandler)
            }
        } == true
    }

    private fun Pair<String, String>.replaceWithCharIfMatching(
        lastChars: String,
        state: AdfEditorState,
        cursorPos: Int,
        eventHandler: EditorEventHandler?
    ): Boolean {
        // The sequence must be the whole tail or follow a space; "x ->" matches "->", while "x-->"
        // matches nothing.
        return (lastChars.endsWith(" $second") || lastChars == second).also { doesMatch ->
            if (doesMatch) {
                applyTransaction(state) {
                    // Replaces the span from cursorPos minus the sequence length to cursorPos;
                    // "->" ending at 10 turns 8..10 into "→ ".
                    insertText("$first ", cursorPos-second.length, cursorPos)
                }
                eventHandler?.textAutoreplaced(textReplaced = second)
            }
        }
    }

}

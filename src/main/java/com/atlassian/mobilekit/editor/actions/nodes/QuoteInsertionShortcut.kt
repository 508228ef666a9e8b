/*
 * Converts a typed '>' into a block quote through the insertion flow of InsertionSpaceShortcuts.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BlockQuoteNodeSupport
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod

object QuoteInsertionShortcut : InsertionSpaceShortcuts() {
    override fun processInsertion(state: AdfEditorState, eventHandler: EditorEventHandler?): Boolean {
        // Two characters are requested, but only the one-character string '>' matches, so anything
        // else in that window prevents the conversion.
        val calculatedText = getLastCharacters(state, 2)
        return if (calculatedText == ">") {
            // The nodeInserted event fires only when insertNode returns a node, tagged as a
            // keyboard shortcut insertion.
            insertNodeWithShortcut(state, 1) { transaction ->
                transaction.insertNode(BlockQuoteNodeSupport.name)?.let { eventHandler?.nodeInserted(InputMethod.KEYBOARD_SHORTCUT, it) }
            }
        } else {
            false
        }
    }
}

/*
 * Supports typed shortcuts: getLastNodeText and getLastCharacters read the text just before the
 * cursor inside a paragraph, and insertNodeWithShortcut deletes that text and inserts a node in a
 * single transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import kotlin.math.max

internal fun insertNodeWithShortcut(
    state: AdfEditorState,
    offset: Int,
    nodeInsertion: (Transaction) -> Unit,
): Boolean {
    state.applyTransaction {
        // With the cursor at 15 and offset 3, positions 12 to 15 are deleted and the cursor moves
        // to 12; max keeps it at 1 or more.
        val shortcutStart = selection._from.pos - offset
        deleteRange(shortcutStart, selection._from.pos)
        selection = TextSelection.create(doc, max(shortcutStart, 1))
        nodeInsertion(this)
    }
    return true
}

internal fun getLastCharacters(state: AdfEditorState, numChar: Int): String? = getLastNodeText(state)?.takeLast(numChar)

internal fun getLastNodeText(state: AdfEditorState): String? {
    val currentNode = state.pmState.selection._from
    return if (currentNode.parent is Paragraph) {
        currentNode.nodeBefore?.text
    } else {
        null
    }
}

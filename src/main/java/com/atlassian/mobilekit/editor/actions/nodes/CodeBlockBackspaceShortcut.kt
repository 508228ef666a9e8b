/*
 * Handles backspace in a code block's text selection by turning the block into a paragraph within
 * one transaction. It returns true only when the cursor is empty and at the block's start, and
 * returns false in every other case.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.BackspaceShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.state.Selection

object CodeBlockBackspaceShortcut : BackspaceShortcut(CodeBlock::class) {
    override fun handleTextSelection(
        state: AdfEditorState,
        selection: Selection,
        eventHandler: EditorEventHandler?,
    ): Boolean {
        val pos = selection._from
        // nodeBefore is null when nothing precedes the position in its parent. Together with a
        // textOffset of 0, this rules out a cursor that sits after earlier content.
        val parentIsAtStart = pos.nodeBefore == null
        // If no node is found for the selection, the shortcut does nothing and returns false.
        val node = selection.node() ?: return false
        // Backspace with an empty cursor at the very start of the code block turns it into a paragraph
        return if (selection.empty && pos.textOffset == 0 && parentIsAtStart) {
            state.applyTransaction {
                replaceWithParagraph(node, node, eventHandler = eventHandler)
            }
            true
        } else {
            false
        }
    }
}

/*
 * Handles Enter inside a code block by inserting a newline character into the block's text rather
 * than creating a new block, and returns true to mark the key as consumed.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.EnterShortcut
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler

object CodeBlockEnterShortcut : EnterShortcut(CodeBlock::class) {

    override fun processShortcut(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        state.applyTransaction { insertText("\n") }
        return true
    }
}

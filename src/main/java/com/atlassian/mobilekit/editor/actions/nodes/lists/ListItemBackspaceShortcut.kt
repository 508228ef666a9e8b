/*
 * Handles Backspace for list items by running the shared backspace key command on the editor's
 * underlying state. Any transaction the command dispatches is applied right away.
 */
package com.atlassian.mobilekit.editor.actions.nodes.lists

import com.atlassian.mobilekit.adf.schema.commands.backspaceKeyCommand
import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.BackspaceShortcut
import com.atlassian.mobilekit.events.EditorEventHandler

object ListItemBackspaceShortcut : BackspaceShortcut(ListItem::class) {
    override fun handleBackspace(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        // Returns the command's own boolean. The lambda is the dispatch callback, which writes
        // each resulting state back into state.pmState.
        return backspaceKeyCommand(eventHandler)(state.pmState) {
            state.pmState = state.pmState.applyTransaction(it).state
        }
    }
}

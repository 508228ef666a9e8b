/*
 * Contract for keyboard shortcuts, offering two entry points: one for Compose text edit commands
 * and one for raw key events. Each receives the editor state, an optional event handler and
 * optional experiment flags, and returns a Boolean result.
 */
package com.atlassian.mobilekit.editor.actions

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler

interface KeyboardShortcut {
    fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean

    fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean
}

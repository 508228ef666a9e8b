/*
 * Lets a keyboard shortcut recognise its trigger either from a hardware key event or from a
 * text-input edit command, keyed on the last character of shortcut. Both runShortcut overrides
 * take the same path: match first, then call processShortcut. processShortcut returns false by
 * default, so implementers override only the variant they need. Key events match on key-down by
 * typed code point; commit and composing commands match when their text ends with the trigger
 * character.
 */
package com.atlassian.mobilekit.editor.actions

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler

/**
 * Adds shortcut matching capabilities
 */
@OptIn(ExperimentalComposeUiApi::class)
interface ShortcutMatcher: KeyboardShortcut {
    val shortcut: String

    /**
     * Key-up events never match, so one press runs the shortcut once.
     */
    fun matches(event: KeyEvent): Boolean {
        return (event.type == KeyEventType.KeyDown
                && trigger.matches(event))
    }

    fun matches(event: EditCommand): Boolean {
        return (event is CommitTextCommand && event.matches())
            || (event is SetComposingTextCommand && event.matches())
    }

    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        handler: EditorEventHandler?,
        experiments: AdfExperiments?
    ): Boolean {
        return if (matches(event)) processShortcut(state, handler, experiments) else false
    }

    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        handler: EditorEventHandler?,
        experiments: AdfExperiments?
    ): Boolean {
        return if (matches(event)) processShortcut(state, handler, experiments) else false
    }

    fun processShortcut(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        // Default no-op to ease implementation.
        // This way the implementer only needs to implement the processShortcut that fits their needs
        // (GlobalKeyboardShortcut or ActiveKeyboardShortcut)
        return false
    }

    val trigger: ShortcutTrigger
        get() = ShortcutTrigger(triggerChar)

    /**
     * Only the last character is compared; for a shortcut of "\n" a newline triggers it, and
     * earlier characters of a longer shortcut are not checked here.
     */
    val triggerChar: Char
        get() = shortcut.last()

    /**
     * Compares the event's UTF-16 code point with the character's code.
     */
    class ShortcutTrigger(private val char_: Char) {
        fun matches(event: KeyEvent): Boolean {
            return event.utf16CodePoint == char_.code
        }
    }

    /**
     * Empty text never matches, so commands that clear text cannot trigger.
     */
    private fun CommitTextCommand.matches() = text.isNotEmpty() && text.last() == triggerChar

    private fun SetComposingTextCommand.matches() = text.isNotEmpty() && text.last() == triggerChar
}

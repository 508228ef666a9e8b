/*
 * Maps hardware key events to editing commands by testing modifiers in a fixed priority: Ctrl or
 * Meta with Shift, then Ctrl or Meta alone, then Alt, then Shift, then no modifier. Each branch
 * looks the key up in its own table and yields null for keys it lacks, so an event never falls
 * through to a lower branch.
 */
package com.atlassian.mobilekit.components.keyboard

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key

/**
 * The usual text-editing keys of a hardware keyboard: arrows, page and line keys, deletion,
 * clipboard and undo shortcuts, each with shift to extend the selection.
 */
val defaultKeyMapping: KeyMapping = object : KeyMapping {
    // The result is null when the held modifiers' table has no entry for the key.
    override fun map(event: KeyEvent): KeyCommand? {
        // Ctrl and Meta are treated alike, so each shortcut works with either key.
        val shortcut = event.isCtrlPressed || event.isMetaPressed
        val shift = event.isShiftPressed
        return when {
            // This branch must come before the shortcut-only branch, which would also match these
            // events.
            shortcut && shift -> when (event.key) {
                Key.DirectionLeft -> KeyCommand.SELECT_LEFT_WORD
                Key.DirectionRight -> KeyCommand.SELECT_RIGHT_WORD
                Key.DirectionUp -> KeyCommand.SELECT_PREV_PARAGRAPH
                Key.DirectionDown -> KeyCommand.SELECT_NEXT_PARAGRAPH
                Key.MoveHome -> KeyCommand.SELECT_HOME
                Key.MoveEnd -> KeyCommand.SELECT_END
                // Ctrl+Shift+Z redoes, while Ctrl+Z alone undoes and Ctrl+Y is a second way to
                // redo.
                Key.Z -> KeyCommand.REDO
                else -> null
            }
            shortcut -> when (event.key) {
                // Ctrl+Insert copies, pairing with Shift+Insert, which pastes in the Shift branch.
                Key.C, Key.Insert -> KeyCommand.COPY
                Key.V -> KeyCommand.PASTE
                Key.X -> KeyCommand.CUT
                Key.A -> KeyCommand.SELECT_ALL
                Key.Y -> KeyCommand.REDO
                Key.Z -> KeyCommand.UNDO
                Key.DirectionLeft -> KeyCommand.LEFT_WORD
                Key.DirectionRight -> KeyCommand.RIGHT_WORD
                Key.DirectionUp -> KeyCommand.PREV_PARAGRAPH
                Key.DirectionDown -> KeyCommand.NEXT_PARAGRAPH
                Key.MoveHome -> KeyCommand.HOME
                Key.MoveEnd -> KeyCommand.END
                // Ctrl+H deletes one character back, like plain Backspace, whereas Ctrl+Backspace
                // deletes a whole word.
                Key.H -> KeyCommand.DELETE_PREV_CHAR
                Key.Backspace -> KeyCommand.DELETE_PREV_WORD
                Key.Delete -> KeyCommand.DELETE_NEXT_WORD
                Key.Backslash -> KeyCommand.DESELECT
                else -> null
            }
            // Reached only when neither Ctrl nor Meta is down. Shift is honoured only for the
            // arrows, so Alt+Shift+Backspace still deletes to line start, and Alt with Up or Down
            // gives null.
            event.isAltPressed -> when (event.key) {
                Key.DirectionLeft -> if (shift) KeyCommand.SELECT_LINE_LEFT else KeyCommand.LINE_LEFT
                Key.DirectionRight -> if (shift) KeyCommand.SELECT_LINE_RIGHT else KeyCommand.LINE_RIGHT
                Key.Backspace -> KeyCommand.DELETE_FROM_LINE_START
                Key.Delete -> KeyCommand.DELETE_TO_LINE_END
                else -> null
            }
            // Reached only with Shift as the sole modifier: movement keys here extend the
            // selection as they move.
            shift -> when (event.key) {
                Key.DirectionLeft -> KeyCommand.SELECT_LEFT_CHAR
                Key.DirectionRight -> KeyCommand.SELECT_RIGHT_CHAR
                Key.DirectionUp -> KeyCommand.SELECT_UP
                Key.DirectionDown -> KeyCommand.SELECT_DOWN
                Key.PageUp -> KeyCommand.SELECT_PAGE_UP
                Key.PageDown -> KeyCommand.SELECT_PAGE_DOWN
                Key.MoveHome -> KeyCommand.SELECT_LINE_START
                Key.MoveEnd -> KeyCommand.SELECT_LINE_END
                Key.Insert -> KeyCommand.PASTE
                // Shift+Enter inserts a line break, while plain Enter starts a new paragraph.
                Key.Enter, Key.NumPadEnter -> KeyCommand.NEW_LINE
                else -> null
            }
            else -> when (event.key) {
                Key.DirectionLeft -> KeyCommand.LEFT_CHAR
                Key.DirectionRight -> KeyCommand.RIGHT_CHAR
                Key.DirectionUp -> KeyCommand.UP
                Key.DirectionDown -> KeyCommand.DOWN
                Key.PageUp -> KeyCommand.PAGE_UP
                Key.PageDown -> KeyCommand.PAGE_DOWN
                Key.MoveHome -> KeyCommand.LINE_START
                Key.MoveEnd -> KeyCommand.LINE_END
                Key.Enter, Key.NumPadEnter -> KeyCommand.NEW_PARAGRAPH
                Key.Backspace -> KeyCommand.DELETE_PREV_CHAR
                Key.Delete -> KeyCommand.DELETE_NEXT_CHAR
                // Dedicated Paste, Cut and Copy keys act only when no modifier is held.
                Key.Paste -> KeyCommand.PASTE
                Key.Cut -> KeyCommand.CUT
                Key.Copy -> KeyCommand.COPY
                // Tab maps only without modifiers; Shift+Tab gives null because the Shift table
                // has no Tab entry.
                Key.Tab -> KeyCommand.TAB
                else -> null
            }
        }
    }
}

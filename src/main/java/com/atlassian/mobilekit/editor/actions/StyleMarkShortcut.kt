/*
 * Each constant pairs a mark name with a key and a shift flag; runShortcut on a key event matches
 * those against the event and toggles the named mark through the editor state. Edit commands are
 * never handled here, and a false return leaves the event to other handlers.
 */
package com.atlassian.mobilekit.editor.actions

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.adf.schema.marks.CodeMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.EmMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.StrikeMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.StrongMarkSupport
import com.atlassian.mobilekit.adf.schema.marks.UnderlineMarkSupport
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.events.EditorEventHandler

/**
 * Hardware keyboard shortcuts that toggle a text style on the selection: ctrl (or meta) with B,
 * I or U, and with shift and S or M for strike-through and code.
 */
internal enum class StyleMarkShortcut(
    private val markName: String,
    private val key: Key,
    private val withShift: Boolean = false,
) : GlobalKeyboardShortcut {
    STRONG(StrongMarkSupport.name, Key.B),
    EM(EmMarkSupport.name, Key.I),
    UNDERLINE(UnderlineMarkSupport.name, Key.U),
    STRIKE(StrikeMarkSupport.name, Key.S, withShift = true),
    CODE(CodeMarkSupport.name, Key.M, withShift = true);

    /**
     * Text edit commands carry no key, so this always declines them.
     */
    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean = false

    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // Only key-down counts, so a press and its release don't toggle the mark twice.
        if (event.type != KeyEventType.KeyDown || event.key != key) return false
        // Shift must match exactly: ctrl+shift+B is not bold, and ctrl+S without shift is not
        // strike-through.
        if (!(event.isCtrlPressed || event.isMetaPressed) || event.isShiftPressed != withShift) return false
        // A schema that lacks this mark leaves the key unhandled.
        val markType = state.pmState.schema.marks[markName] ?: return false
        state.toggleMark(markType)
        return true
    }
}

/*
 * Turns hardware key events into edits and selection changes in the editor. The modifier at the
 * bottom builds an EditorKeyboardInput and sends every key event to process. process works in
 * stages. It first offers the event to the registered shortcut handlers. Next it tries to read the
 * event as typed text, which is committed through the content processor. Otherwise it maps a
 * key-down event to a KeyCommand that moves or extends the selection, deletes, inserts a break or
 * selects everything. Every command that gets past the editability check is stored on the shared
 * AdfEditorState. Any exception is logged, and the event is reported as not consumed.
 */
package com.atlassian.mobilekit.components.keyboard

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand

import com.atlassian.mobilekit.adf.schema.nodes.HardBreakNodeSupport
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.selectAll
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.configuration.LocalAdfExperiments
import com.atlassian.mobilekit.editor.AdfContentProcessor
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class EditorKeyboardInput(
    private val state: AdfEditorState,
    private val selectionManager: AdfSelectionManager,
    private val contentProcessor: AdfContentProcessor,
    private val eventHandler: EditorEventHandler?,
    private val keyCombiner: DeadKeyCombiner,
    private val keyMapping: KeyMapping = defaultKeyMapping,
    private val editableSupportRegistry: EditableSupportRegistry,
    private val adfExperiments: AdfExperiments?
) {

    /**
     * The navigator works on the same state and selection manager that the content processor
     * edits, so arrow-key movement and text edits act on one shared selection.
     */
    private val selectionNavigator = KeyboardSelectionNavigator(state, selectionManager)

    /**
     * Processes a KeyEvent to resolve a corresponding KeyCommand or IME EditCommand and calls the
     * appropriate method on the relevant class to execute it.
     *
     * @param event the KeyEvent to process
     * @return true if the key event was successfully processed and dispatched.
     */
    fun process(event: KeyEvent): Boolean {
        return try {
            // When handleShortcut returns true, the event ends here. The event handler is not
            // notified, focus is not requested and no text is inserted for it.
            if (editableSupportRegistry.handleShortcut(state) {
                runShortcut(event, state, eventHandler, adfExperiments)
            }) return true
            // The handler is notified of every event that gets past shortcuts, even one that turns
            // out to be unconsumed or rejected as read-only.
            eventHandler?.editEventReceived(event)
            state.requestFocus()
            // Typed text is checked before key mapping, so a key that yields a character is
            // committed as text and never reaches keyMapping.
            val editCommand = event.typedCommand()
            if (editCommand != null) {
                // Typed text needs both editable and enabled. Mapped commands below only check
                // editable. Returning false lets the event go on to other handlers.
                if (state.editable && state.enabled) {
                    apply(editCommand)
                    true
                } else false
            } else if (event.type != KeyEventType.KeyDown) {
                false
            } else {
                val keyCommand = keyMapping.map(event)
                // A text-editing command on a read-only editor returns early, so it is not stored
                // as previousKeyCommand. Navigation and selection commands still run on a
                // read-only editor.
                if (keyCommand == null || (keyCommand.editsText && !state.editable)) {
                    return false
                }
                Sawyer.v { "KBComposition: Mapped keyEvent to keyboard command: $keyCommand" }
                // Unhandled commands report false but are still stored as the previous key command.
                var consumed = true
                when (keyCommand) {
                    KeyCommand.PAGE_UP,
                    KeyCommand.PAGE_DOWN,
                    KeyCommand.HOME,
                    KeyCommand.END,
                    -> {
                        consumed = false
                    }
                    KeyCommand.DESELECT -> {
                        consumed = false
                    }
                    KeyCommand.RIGHT_CHAR -> {
                        // The flag gives the direction: true moves left and false moves right,
                        // matching LEFT_CHAR below.
                        selectionNavigator.characterMovement(false)
                    }
                    KeyCommand.UP -> {
                        // true moves up and false moves down, matching DOWN below.
                        selectionNavigator.characterVerticalMovement(true)
                    }
                    KeyCommand.LEFT_CHAR -> {
                        selectionNavigator.characterMovement(true)
                    }
                    KeyCommand.DOWN -> {
                        selectionNavigator.characterVerticalMovement(false)
                    }
                    KeyCommand.DELETE_PREV_CHAR -> {
                        // The second argument picks the side: false deletes before the cursor, and
                        // true (DELETE_NEXT_CHAR) deletes after it.
                        contentProcessor.backspace(state, false)
                    }
                    KeyCommand.DELETE_NEXT_CHAR -> {
                        contentProcessor.backspace(state, true)
                    }
                    KeyCommand.SELECT_ALL -> {
                        state.selectAll()
                    }
                    KeyCommand.SELECT_RIGHT_WORD -> {
                        consumed = false
                    }
                    KeyCommand.SELECT_LEFT_CHAR -> {
                        // Same direction flag as characterMovement: true extends the selection to
                        // the left.
                        selectionNavigator.selectionMovement(true)
                    }
                    KeyCommand.SELECT_RIGHT_CHAR -> {
                        selectionNavigator.selectionMovement(false)
                    }
                    KeyCommand.SELECT_UP -> {
                        consumed = false
                    }
                    KeyCommand.SELECT_DOWN -> consumed = false
                    KeyCommand.SELECT_PAGE_UP -> {
                        consumed = false
                    }
                    KeyCommand.SELECT_PAGE_DOWN -> {
                        consumed = false
                    }
                    KeyCommand.SELECT_HOME -> {
                        consumed = false
                    }
                    KeyCommand.SELECT_END -> {
                        consumed = false
                    }
                    KeyCommand.SELECT_LEFT_WORD,
                    KeyCommand.DELETE_PREV_WORD,
                    KeyCommand.DELETE_NEXT_WORD,
                    KeyCommand.DELETE_TO_LINE_END,
                    KeyCommand.DELETE_FROM_LINE_START,
                    -> {
                        consumed = false
                    }

                    KeyCommand.TAB -> {
                        consumed = false
                    }
                    KeyCommand.NEW_LINE -> {
                        // NEW_LINE inserts a hard break node inside the current block, while
                        // NEW_PARAGRAPH asks the content processor for a new paragraph.
                        contentProcessor.insertNode(state, HardBreakNodeSupport)
                    }
                    KeyCommand.NEW_PARAGRAPH -> {
                        contentProcessor.newParagraph(state)
                    }
                    KeyCommand.COPY,
                    KeyCommand.PASTE,
                    KeyCommand.CUT,
                    KeyCommand.CHARACTER_PALETTE,
                    KeyCommand.REDO,
                    KeyCommand.UNDO,
                    -> consumed = false
                    KeyCommand.RIGHT_WORD -> consumed = false
                    KeyCommand.LEFT_WORD -> consumed = false
                    KeyCommand.NEXT_PARAGRAPH -> consumed = false
                    KeyCommand.PREV_PARAGRAPH -> consumed = false
                    KeyCommand.SELECT_NEXT_PARAGRAPH -> consumed = false
                    KeyCommand.SELECT_PREV_PARAGRAPH -> consumed = false
                    KeyCommand.SELECT_LINE_START -> consumed = false
                    KeyCommand.SELECT_LINE_END -> consumed = false
                    KeyCommand.LINE_START -> consumed = false
                    KeyCommand.LINE_END -> consumed = false
                    KeyCommand.SELECT_LINE_LEFT -> consumed = false
                    KeyCommand.SELECT_LINE_RIGHT -> consumed = false
                    KeyCommand.LINE_LEFT -> consumed = false
                    KeyCommand.LINE_RIGHT -> consumed = false
                }
                // The command is recorded even when consumed is false, so later handling can see
                // the last key command whether or not it was acted on.
                state.previousKeyCommand = keyCommand
                consumed
            }
        } catch (e: Exception) {
            // Catching every Exception keeps a failing edit from escaping the key handler. The
            // event is then reported as not consumed.
            Sawyer.e("PMEditorState", e, "Error processing keyboard event, skipping key event.")
            false
        }
    }

    /**
     * All hardware-keyboard text goes through applyHardwareKeyboardInputCommands as a list. The
     * single-command overload below wraps its command in a one-element list.
     */
    private fun apply(commands: List<EditCommand>) {
        contentProcessor.applyHardwareKeyboardInputCommands(state, commands)
    }

    private fun apply(command: EditCommand) = apply(listOf(command))

    /**
     * Returns null for non-typed events and for Enter, so Enter reaches keyMapping instead of
     * being committed as a raw newline. Returns null when the combiner yields no code point, and
     * the event then goes on to mapping. Otherwise the code point becomes a string: 0x1F600 is
     * appended as a surrogate pair, giving two chars. A cursor position of 1 places the cursor
     * after the inserted text.
     */
    private fun KeyEvent.typedCommand(): CommitTextCommand? {
        if (!isTypedEvent()) return null
        if (key == Key.Enter) return null // 0xA (\n)
        return keyCombiner.consume(this)?.let { codePoint ->
            CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
        }
    }
}

fun KeyEvent.isTypedEvent(): Boolean {
    // An event counts as typed only for a native ACTION_DOWN that carries a character. Android
    // reports unicodeChar 0 for keys such as arrows, so those are left to key mapping.
    return nativeKeyEvent.action == android.view.KeyEvent.ACTION_DOWN && nativeKeyEvent.unicodeChar != 0
}

fun Modifier.editorKeyInput(
    state: AdfEditorState,
    manager: AdfSelectionManager,
    contentProcessor: AdfContentProcessor,
    editableSupportRegistry: EditableSupportRegistry
): Modifier = composed {
    // remember keeps one combiner, and its state, across recompositions. The EditorKeyboardInput
    // itself is rebuilt on each recomposition, picking up the current event handler and
    // experiments.
    val deadKeyCombiner = remember { DeadKeyCombiner() }
    val eventHandler = LocalEditorEventHandler.current
    val experiments = LocalAdfExperiments.current

    val keyboard = EditorKeyboardInput(
        state,
        manager,
        contentProcessor,
        eventHandler = eventHandler,
        deadKeyCombiner,
        editableSupportRegistry = editableSupportRegistry,
        adfExperiments = experiments
    )
    // The Boolean from process tells Compose whether the event was consumed. False lets it
    // propagate to other key handlers.
    onKeyEvent(keyboard::process)
}

@file:JvmName("CompositionEditProcessorKt")

package com.atlassian.mobilekit.components.keyboard

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Node

/**
 * Returns the buffer the keyboard should see for the current selection, and resets the processor
 * to match it.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun updateProcessorIfNeeded(
    state: AdfEditorState,
    selectionManager: AdfSelectionManager,
    configuration: AdfEditorConfiguration
): TextFieldValue {
    val mainSelection = state.mainSelection

    if (!mainSelection.empty) {
        // A non-empty selection gets a placeholder buffer instead of the paragraph text
        return TextFieldValue(" ")
    }

    // An empty document gets an empty buffer, and the processor and composition are reset on every
    // call.
    if (state.doc.isEmptyTop) {
        val newValue = TextFieldValue("")
        state.processor.reset(newValue, state.inputSession)
        state.clearComposition()
        return newValue
    } else
        if (configuration.useNewKeyboardCompositionMapping) {
            val position = mainSelection._from
            val parent = position.parent

            val compositionStart = state.compositionStart
            val compositionEnd = state.compositionEnd
            // The keyboard gets the parent's text, with the cursor and composition given as parent offsets.
            // See: compositionDocMismatch

            val text = parent.toKeyboardText()

            // The selection is always collapsed here, because non-empty selections return earlier.
            val selection =
                TextRange(position.parentOffset)
            // A composing range is set only when both composition ends are known.
            val composing = if (compositionStart != null && compositionEnd != null) {
                TextRange(compositionStart.parentOffset, compositionEnd.parentOffset)
            } else null

            // Ensure clean state when composition and doc get out of sync
            if (compositionDocMismatch(state)) {
                Sawyer.v { "KBComposition: Composition/Doc mismatch, clearing composition state" }
                state.clearComposition()
            }

            // Keyed so the processor is reset only when text, cursor, composition or session
            // change, not on every recomposition.
            val value = remember(text, selection, composing, state.inputSession) {
                // Null parent text becomes an empty buffer, which also clears the composition
                // below.
                val content = text ?: ""
                val newValue = TextFieldValue(
                    AnnotatedString(content),
                    selection,
                    composing
                )
                state.processor.reset(newValue, state.inputSession)

                // Clear the composition when the new buffer is empty
                if (newValue.text.isEmpty()) {
                    Sawyer.v { "KBComposition: Resetting composition for new empty TextFieldValue" }
                    state.clearComposition()
                }

                newValue
            }

            return value
        } else {
            // Uses the legacy mapping through the selection manager's single field and paragraph.
            val selection = selectionManager.selectionsSingle()
            if (selection != null) {
                val (field, paragraph) = selection
                val start = paragraph.startIndex
                // A negative start index sends a placeholder buffer instead of the paragraph text
                if (start >= 0) {
                    val text = field.text?.text
                    val selection = paragraph.toTextRange()
                    val composingRange = compositionTextRange(state)

                    // Ensure clean state when composition and doc get out of sync
                    if (compositionDocMismatch(state)) {
                        Sawyer.v { "KBComposition: Composition/Doc mismatch, clearing composition state" }
                        state.clearComposition()
                    }

                    // Unlike the branch above, the input session is not a key, so a new session
                    // alone does not reset the processor.
                    val value = remember(text, selection, composingRange) {
                        val content = text ?: ""
                        val newValue = TextFieldValue(
                            AnnotatedString(content),
                            selection,
                            composingRange,
                        )
                        state.processor.reset(newValue, state.inputSession)

                        // Clear the composition when the new buffer is empty
                        if (newValue.text.isEmpty()) {
                            Sawyer.v { "KBComposition: Resetting composition for new empty TextFieldValue" }
                            state.clearComposition()
                        }
                        newValue
                    }

                    return value
                }
            }
            // Used when there is no single selection or its paragraph has a negative start index.
            return TextFieldValue(" ")
        }
}

/**
 * Detects when the composition positions and document are out of sync.
 */
fun compositionDocMismatch(state: AdfEditorState): Boolean {
    // True only when the end position lies inside a node (depth > 0) and belongs to a different
    // doc than the state's current one.
    val compositionEnd = state.compositionEnd
    return compositionEnd != null &&
        compositionEnd.depth > 0 &&
        compositionEnd.doc != state.doc
}

/**
 * Null unless both composition ends are set. When the paragraph is known, its adjustPos maps the
 * offsets, otherwise raw parent offsets are used.
 */
private fun compositionTextRange(state: AdfEditorState): TextRange? {
    val compositionStart = state.compositionStart
    val compositionEnd = state.compositionEnd
    val parent = state.mainSelection._from.parent
    val paragraph = state.selectionManagerState.paragraph(parent)

    return if (compositionStart != null && compositionEnd != null) {
        if (paragraph != null) {
            val (parentOffset1, parentOffset2) = paragraph.adjustPos(
                compositionStart.parentOffset,
                compositionEnd.parentOffset
            )
            TextRange(parentOffset1, parentOffset2)
        } else {
            TextRange(
                compositionStart.parentOffset,
                compositionEnd.parentOffset
            )
        }
    } else {
        null
    }
}

/**
 * The text the keyboard sees for this textblock: its text, with one object replacement character
 * for each inline node, so that each character stands at the node's own offset. Null for a node
 * that holds no inline content.
 */
private fun Node.toKeyboardText(): String? =
    if (isTextblock) textBetween(0, content.size, null) { "\uFFFC" } else null

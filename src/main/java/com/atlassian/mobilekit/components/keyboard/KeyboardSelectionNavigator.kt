/*
 * Moves or extends the editor selection in response to arrow-key input. Horizontal moves run
 * inside an editor transaction: a node selection becomes a text cursor at one of its edges, and a
 * collapsed cursor steps one position. Vertical moves instead probe screen points above or below
 * the cursor through the selection manager. Every horizontal position passes through
 * snapBoundaries before a TextSelection is built.
 */
package com.atlassian.mobilekit.components.keyboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.bounds
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection

internal class KeyboardSelectionNavigator(
    private val state: AdfEditorState,
    private val selectionManager: AdfSelectionManager,
) {
    fun characterMovement(left: Boolean) {
        state.applyTransaction {
            val selection = selection
            if (selection is NodeSelection) {
                if (left) {
                    // A node selection collapses to its start when moving left and to its end when
                    // moving right, rather than stepping one position.
                    val snapped = snapBoundaries(selection.from, doc)
                    this.selection = TextSelection.create(doc, snapped)
                } else {
                    val snapped = snapBoundaries(selection.to, doc)
                    this.selection = TextSelection.create(doc, snapped)
                }
            } else if (selection is TextSelection) {
                val nextSelection = if (selection.from == selection.to) {
                    if (left) {
                        snapBoundaries(selection.from - 1, doc).let {
                            // When the cursor sits at the start of its text node, a plain step
                            // back may land where no text cursor can go. findFrom searches
                            // backward for the nearest valid text position, and the cursor stays
                            // where it was if none exists.
                            if (selection._from.textOffset <= 0) {
                                Selection.findFrom(doc.resolve(it), -1, true)?.from ?: selection.from
                            } else it
                        }
                    } else {
                        snapBoundaries(selection.from + 1, doc).let {
                            // At the end of its parent node, the same search runs forward to the
                            // next valid text position.
                            if (selection._from.pos == selection._from.end()) {
                                Selection.findFrom(doc.resolve(it), 1, true)?.from ?: selection.from
                            } else it
                        }
                    }
                } else {
                    // A non-empty range collapses to its left or right edge instead of moving.
                    if (left) selection.from else selection.to
                }
                this.selection = TextSelection.create(doc, snapBoundaries(nextSelection, doc))
            }
        }
    }

    fun characterVerticalMovement(up: Boolean) {
        val focusedState = selectionManager.firstSelectionFieldState() ?: return
        val mainSelection = selectionManager.mainSelectionInFieldState(focusedState) ?: return
        val cursorRect: Rect = focusedState.getCursorRect(mainSelection.startIndex) ?: return
        // With layout coordinates, the cursor's left edge and vertical middle are converted into
        // root-component coordinates. Without them, the code falls back to the cursor's top-left
        // in field-local coordinates.
        val offsetPosition =
            focusedState.layoutCoordinates?.let {
                it.bounds(state.selectionManagerState.rootComponentLayoutCoordinates)
                    .topLeft +
                    Offset(
                        cursorRect.left,
                        (cursorRect.top + cursorRect.bottom) / 2,
                    )
            } ?: Offset(cursorRect.left, cursorRect.top)
        val height = cursorRect.height
        val offsetY = height * if (up) -1f else 1f
        // Tries up to five points, each one cursor height further away. For example, a 20px cursor
        // moving down probes 20, 40, 60, 80 and 100px below. The loop stops at the first point
        // where moveSelection reports success.
        repeat(5) { iteration ->
            val targetOffset = offsetPosition.plus(Offset(0f, offsetY * (iteration + 1)))
            if (selectionManager.moveSelection(targetOffset, state.pmState.selection)) {
                return
            }
        }
    }

    fun selectionMovement(left: Boolean) {
        state.applyTransaction {
            val selection = selection
            if (selection is NodeSelection) {
                if (left) {
                    val from = selection.from
                    val snappedFrom = snapBoundaries(from, doc)
                    this.selection = TextSelection.create(doc, snappedFrom)
                } else {
                    val to = selection.to
                    val snappedTo = snapBoundaries(to, doc)
                    this.selection = TextSelection.create(doc, snappedTo)
                }
            } else if (selection is TextSelection) {
                val textSelection = selection
                // Fully collapsed selection
                if (textSelection.from == textSelection.to) {
                    // The original cursor position stays as the anchor, and the new head is one
                    // position to the left or right.
                    this.selection = if (left) {
                        val from = textSelection.from
                        val snappedFrom = snapBoundaries(from - 1, doc)
                        TextSelection.create(doc, textSelection.from, snappedFrom)
                    } else {
                        val to = textSelection.to
                        TextSelection.create(
                            doc,
                            textSelection.to,
                            snapBoundaries(to + 1, doc),
                        )
                    }
                } else {
                    // The anchor stays fixed and only the head moves by one, so the range grows or
                    // shrinks depending on the head's side.
                    val selectionEnd =
                        if (left) {
                            textSelection.head - 1
                        } else {
                            textSelection.head + 1
                        }
                    this.selection =
                        TextSelection.create(doc, textSelection.anchor, snapBoundaries(selectionEnd, doc))
                }
            }
        }
    }

    /**
     * Clamps the position to the range 0 to doc.content.size. For example, -1 becomes 0, and
     * size+1 becomes size.
     */
    fun snapBoundaries(
        position: Int,
        doc: Node,
    ): Int {
        val minPosition = minOf(position, doc.content.size)
        return maxOf(minPosition, 0)
    }

    companion object
}

/*
 * Moves one end of the main text selection while a selection handle is dragged. onDown and onStart
 * report which handle is active through the callback, and onStart also records the handle position
 * plus the touch point and hides the toolbar. Each onDrag adds its delta, maps the point into the
 * field under it, and replaces the dragged end of the selection. onStop and onCancel both end the
 * drag and, for a non-empty selection, put anchor before head and show the toolbar.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.geometry.Offset
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.computeTopLeftOffset
import com.atlassian.prosemirror.state.TextSelection

internal class SelectionHandleDragObserver(
    private val isStartHandle: Boolean,
    private val handleSize: Float,
    private val adfSelectionManager: AdfSelectionManager,
    private val updateDraggingHandle: (Handle?) -> Unit,
) : TextDragObserver {

    private var dragBeginPosition = Offset.Zero

    // current logical drag position = dragBeginPosition + dragTotal
    private var dragTotalDistance = Offset.Zero

    override fun onDown(point: Offset) {
        updateDraggingHandle(
            if (isStartHandle) {
                Handle.SelectionStart
            } else {
                Handle.SelectionEnd
            },
        )
    }

    override fun onUp() {
        updateDraggingHandle(null)
    }

    // called once when dragging the selection
    override fun onStart(startPoint: Offset) {
        updateDraggingHandle(
            if (isStartHandle) {
                Handle.SelectionStart
            } else {
                Handle.SelectionEnd
            },
        )

        dragBeginPosition =
            adfSelectionManager.getHandlePosition(isStartHandle).second.let { it ?: Offset.Zero } + startPoint

        dragTotalDistance = Offset.Zero

        adfSelectionManager.hideSelectionToolbar()
    }

    override fun onDrag(delta: Offset) {
        // Offset.Zero means no drag is in progress, because finish resets it; a begin position
        // that happens to be exactly zero is also ignored.
        if (dragBeginPosition == Offset.Zero) return

        dragTotalDistance += delta

        // Shifts the point up by half the handle size so it hits the text line; for example,
        // handleSize 40 moves it 20 px up.
        val currentDragPosition = dragBeginPosition + dragTotalDistance - Offset(0f, handleSize / 2)

        val state = adfSelectionManager.adfFieldStateForOffset(currentDragPosition) ?: return

        // Subtracting the field's top-left offset turns the root-space point into field-local
        // coordinates for hit-testing.
        val localToRootDelta = state.layoutCoordinates?.computeTopLeftOffset(adfSelectionManager.state.selectionManagerState) ?: Offset.Zero
        val currentOffset = currentDragPosition - localToRootDelta
        val textPosition = state.textPosition(currentOffset, true)

        textPosition?.let {
            val selectionPosition = adfSelectionManager.state.doc.resolve(state.paragraphItem.item, it)
            if (selectionPosition != null) {
                // The start handle replaces the anchor and keeps the head; the end handle keeps
                // the anchor and replaces the head.
                adfSelectionManager.state.mainSelection = if (isStartHandle) {
                    TextSelection(selectionPosition, adfSelectionManager.state.mainSelection._head)
                } else {
                    TextSelection(adfSelectionManager.state.mainSelection._anchor, selectionPosition)
                }
            }
        }
    }

    override fun onStop() {
        finish()
    }

    override fun onCancel() {
        finish()
    }

    private fun finish() {
        updateDraggingHandle(null)

        // Reset values
        dragBeginPosition = Offset.Zero

        // Swap left right if necessary
        val cachedSelection = adfSelectionManager.state.mainSelection
        if (!cachedSelection.empty) {
            // A drag can leave the anchor after the head, so they are swapped; for example, anchor
            // 12 and head 5 become anchor 5 and head 12.
            if (cachedSelection._anchor.pos > cachedSelection._head.pos) {
                adfSelectionManager.state.mainSelection =
                    TextSelection(cachedSelection._head, cachedSelection._anchor)
            }
            adfSelectionManager.showSelectionToolbar()
        }
    }
}

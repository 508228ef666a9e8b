package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.geometry.Offset
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.computeTopLeftOffset
import com.atlassian.prosemirror.state.TextSelection

/**
 * A gesture detection [TextDragObserver] that performs translating and positioning the cursor as the
 * users drags the handle to reposition the text cursor.
 */
internal class CursorHandleDragObserver(
    private val adfSelectionManager: AdfSelectionManager,
    private val handleSize: Float,
    private val updateDraggingHandle: (Handle?) -> Unit
) : TextDragObserver {
    /**
     * Position where the current drag started: the cursor handle position plus the start point.
     */
    private var dragBeginPosition: Offset = Offset.Zero

    /**
     * Accumulated x/y dragging offset.
     */
    private var dragTotalDistance: Offset = Offset.Zero

    override fun onDown(point: Offset) {
        // A tap on the handle marks it as dragging even if no drag follows; onUp clears it again.
        updateDraggingHandle(Handle.Cursor)
    }

    override fun onUp() {
        updateDraggingHandle(null)
    }

    override fun onStart(startPoint: Offset) {
        updateDraggingHandle(Handle.Cursor)
        // Anchors the drag at the handle's current position; with no known position the start
        // point alone is used.
        dragBeginPosition = (adfSelectionManager.getHandlePosition(true).second ?: Offset.Zero) + startPoint
        dragTotalDistance = Offset.Zero
    }

    override fun onDrag(delta: Offset) {
        // Don't handle the delta until after we have handled the onStart Tap
        if (dragBeginPosition == Offset.Zero) {
            return
        }

        dragTotalDistance += delta
        // Shift the drag position up by half the handle size, towards the middle of the line
        val midLineOffset = Offset(0f, handleSize / 2)
        // E.g. begin (100, 300), moved (10, -5), handle 40: (100 + 10, 300 - 5 - 20) = (110, 275).
        var dragPosition = dragBeginPosition + dragTotalDistance - midLineOffset
        // No field under the point leaves the selection unchanged.
        val adfFieldState = adfSelectionManager.adfFieldStateForOffset(dragPosition) ?: return

        adfFieldState.layoutCoordinates?.let {
            val position = it.computeTopLeftOffset(
                adfSelectionManager.state.selectionManagerState
            ) ?: Offset.Zero
            // Makes the point relative to the field's top-left; a null top-left leaves the point
            // as it is.
            dragPosition -= position
        }

        val textOffset = adfFieldState.textPosition(topPoint = dragPosition, drag = true)
        textOffset?.let {
            val position = adfSelectionManager.state.doc.resolve(adfFieldState.paragraphItem.item, it)
            position?.let {
                // Replaces the main selection with a collapsed cursor; a null text offset or
                // unresolved position skips it.
                adfSelectionManager.state.mainSelection = TextSelection(position)
            }
        }
    }

    override fun onStop() { finish() }

    override fun onCancel() { finish() }

    private fun finish() {
        updateDraggingHandle(null)
        // Zero marks no drag in progress, so onDrag ignores deltas until the next onStart.
        dragBeginPosition = Offset.Zero
    }
}

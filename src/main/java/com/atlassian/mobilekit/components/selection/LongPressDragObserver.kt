/*
 * Turns long presses, drags and taps on the editor into changes of the main selection. onStart
 * claims the selection-end handle, records the press point and selects the word or inline node
 * under it. onDrag adds each delta to that point and moves the selection head while keeping the
 * anchor. onStop and onCancel release the handle, restore the cursor state when the selection is
 * empty and show the toolbar. dragBeginPosition doubles as a flag: Offset.Zero means no live drag,
 * and observeTapEvents treats taps that arrive in that state as taps or double taps.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.components.AdfFieldState
import com.atlassian.mobilekit.components.AdfParagraphFieldState
import com.atlassian.mobilekit.components.AdfSelectionManager
import com.atlassian.mobilekit.components.computeTopLeftOffset
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.toolbar.isEmptyDoc
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.prosemirror.model.selectionPassthrough
import com.atlassian.mobilekit.renderer.ui.UISelectableTextParagraphItem
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.TextSelection

/**
 * handleSize is the tolerance both for how far a press may fall outside the text and for how close
 * two taps must be to count as a double tap; forZoomableTable is only passed through to
 * computeTopLeftOffset.
 */
class LongPressDragObserver(
    private val handleSize: Float,
    private val adfSelectionManager: AdfSelectionManager,
    private val forZoomableTable: Boolean
) : TextDragObserver {

    // We use this value to ignore taps if the long press resulted in a drag.
    private var dragBeginPosition = Offset.Zero
    /**
     * Sum of all drag deltas since onStart; adding it to dragBeginPosition gives the current
     * pointer position in the same coordinate space as the start point.
     */
    private var dragTotalDistance = Offset.Zero
    /**
     * Position and time of the last single tap, compared by observeTapEvents; both are reset after
     * a double tap so that a third tap cannot chain into another double tap.
     */
    private var lastTapOffset: Offset = Offset.Zero
    private var lastTapTime: Long = 0L

    override fun onStart(startPoint: Offset) {
        // Only notify the selection start position if the stored handle is null.
        // If not null, it means that the user is dragging the handle to modify the selection.
        if (adfSelectionManager.draggingHandle != null) return
        if (!adfSelectionManager.state.hasFocus) {
            // Transfer focus
            adfSelectionManager.state.requestFocus()
        } else if (adfSelectionManager.textToolbar?.status == TextToolbarStatus.Shown) {
            // As we are selecting we don't want to be showing the toolbar.
            adfSelectionManager.hideSelectionToolbar()
        }
        // Claiming the handle here makes the check above skip any further onStart until
        // finishLongTap clears it.
        adfSelectionManager.draggingHandle = Handle.SelectionEnd
        dragBeginPosition = startPoint
        dragTotalDistance = Offset.Zero
        // Runs after the drag start is stored, so an out-of-bounds press can still mark the drag
        // broken.
        selectionBasedOnOffset(startPoint)
    }

    /**
     * Moves offset into field-local and then paragraph-local coordinates, picks either the word or
     * the single inline node under it, and maps that range from layout indices to document
     * positions.
     */
    private fun selectionBasedOnOffset(offset: Offset) {
        var newOffset = offset
        val adfEditorState = adfSelectionManager.state
        val adfFieldState = adfSelectionManager.adfFieldStateForOffset(newOffset)
        if (adfFieldState != null) {
            val selectable = adfFieldState.paragraphItem as? UISelectableTextParagraphItem
            if (selectable != null) {
                val textFieldCoord = adfFieldState.layoutCoordinates
                if (textFieldCoord != null) {
                    val topLeftOffset = textFieldCoord.computeTopLeftOffset(
                        adfEditorState.selectionManagerState,
                        forZoomableTable
                    )
                    // A null top-left offset leaves the point unshifted.
                    newOffset = newOffset.minus(topLeftOffset ?: Offset.Zero)
                }
                val paragraphLayoutResult = adfFieldState.layoutResultForOffset(newOffset)
                if (paragraphLayoutResult != null) {
                    val layoutResult = paragraphLayoutResult.layoutResult
                    val newOffsetInParagraphLayout = newOffset.minus(paragraphLayoutResult.offset)
                    // Character index in the paragraph layout text, not yet a document position.
                    val position = layoutResult.getOffsetForPosition(newOffsetInParagraphLayout)
                    if (adfFieldState.selectionOutOfBounds(
                            newOffsetInParagraphLayout,
                            layoutResult.getCursorRect(position)
                        )
                    ) {
                        dragBeginPosition = Offset.Zero // As the selection is broken, stop dragging.
                        return
                    }
                    val wordTextRange = layoutResult.getWordBoundary(position)
                    val inlineNodeTextRange =
                        lookForInlineNode(position, adfFieldState, layoutResult, newOffsetInParagraphLayout)
                    // A found inline node wins over the word, so the selection covers just its one
                    // placeholder character.
                    val start = inlineNodeTextRange?.start ?: wordTextRange.start
                    val end = inlineNodeTextRange?.end ?: wordTextRange.end
                    // Left-to-right marks before the start don't count as document positions
                    val ltrMark = '\u200E' // left-to-right (ltr) non-printable character.
                    // Example: start 5 with two marks among the first 5 characters and a paragraph
                    // text range starting at 10 gives adjustedStart 5 - 2 + 10 = 13. The same
                    // count is subtracted from end, so marks inside the word itself are not
                    // removed.
                    val indexOffset = adfFieldState.text?.take(start)?.count { it == ltrMark } ?: 0
                    val adjustedStart = start - indexOffset + paragraphLayoutResult.textRange.start
                    val adjustedEnd = end - indexOffset + paragraphLayoutResult.textRange.start
                    // If either end fails to resolve, the selection stays as it was, but selection
                    // mode is still entered below.
                    val newStart = adfEditorState.doc.resolve(selectable.item, adjustedStart)
                    if (newStart != null) {
                        val newEnd = adfEditorState.doc.resolve(selectable.item, adjustedEnd)
                        if (newEnd != null) {
                            adfEditorState.mainSelection = TextSelection(newStart, newEnd)
                        }
                    }
                }
            }
            // Runs whenever a field was found, even if it is not selectable or has no layout for
            // the point.
            enterSelectionMode()
        } else if (!adfEditorState.editable) {
            adfEditorState.clearMainSelection()
        } else if (adfEditorState.doc.isEmptyDoc()) {
            adfEditorState.selectionManagerState.handleState = HandleState.Cursor
        }
    }

    /**
     * A text selection based on the offset in the text.
     *
     * Based on the offset and the layout of current text, prune the text selection
     * in the field if an inline node is found in the offset's word boundary.
     */
    private fun lookForInlineNode(
        position: Int,
        adfFieldState: AdfFieldState,
        layoutResult: TextLayoutResult,
        newOffsetInParagraphLayout: Offset
    ): TextRange? {
        val fieldText = adfFieldState.text ?: return null
        var inlinePosition: Int? = null
        // A position equal to the text length is past the last character, so no inline node is
        // reported.
        if (position < fieldText.length) {
            inlinePosition = when {
                fieldText[position] == '\uFFFD' -> {
                    position
                }
                fieldText[position] == '\u200E' -> {
                    searchBackForInlineNodePlaceholder(position, fieldText)
                }
                // The pointer is on this character's own box, which is not a placeholder, so the
                // word range is kept.
                layoutResult.getBoundingBox(position).contains(newOffsetInParagraphLayout) -> {
                    // When already on the field is not necessary to prune the main selection.
                    null
                }
                // getOffsetForPosition returns the next index when the pointer is on the right
                // half of a character, so the box of the previous character is checked too.
                position > 0 && layoutResult.getBoundingBox(position - 1)
                    .contains(newOffsetInParagraphLayout) -> {
                    val placeholder = fieldText[position - 1]
                    if (placeholder == '\uFFFD') {
                        position - 1
                    } else if (placeholder == '\u200E') {
                        searchBackForInlineNodePlaceholder(position - 1, fieldText)
                    } else {
                        null
                    }
                }
                // The next character counts only when the pointer is in its box and it is the
                // placeholder itself, not a mark.
                position + 1 < fieldText.length &&
                    layoutResult.getBoundingBox(position + 1).contains(newOffsetInParagraphLayout) &&
                    fieldText[position + 1] == '\uFFFD' -> {
                    position + 1
                }
                else -> null
            }
        }
        // The range always spans exactly one character.
        return inlinePosition?.let { TextRange(inlinePosition, inlinePosition + 1) }
    }

    /**
     * Walks left from index over left-to-right marks and returns the index of the first
     * placeholder; any other character or reaching the start of the text gives null. Example: for
     * "x", placeholder, mark, mark and index 3, it steps 3 to 2 to 1 and returns 1.
     */
    private fun searchBackForInlineNodePlaceholder(
        index: Int,
        fieldText: AnnotatedString
    ): Int? {
        var currentPosition = index
        while (currentPosition > -1) {
            when (fieldText[currentPosition]) {
                '\uFFFD' -> return currentPosition
                // Skip left-to-right marks while searching back for the placeholder.
                '\u200E' -> currentPosition--
                else -> break
            }
        }
        return null
    }

    /**
     * Only right and downward overshoot are tested. Example: handleSize 20, cursor right edge 100
     * and pointer x 130 gives 30 > 20, so it is out of bounds unless the paragraph extends
     * selections to the right.
     */
    private fun AdfFieldState.selectionOutOfBounds(
        newOffsetInParagraphLayout: Offset,
        rect: Rect
    ): Boolean {
        val outsideRight = paragraphItem.extendSelectionsRight.not() &&
            (newOffsetInParagraphLayout.x - rect.right) > handleSize
        val outsideVerticallyDown = newOffsetInParagraphLayout.y - rect.bottom > handleSize
        return outsideRight || outsideVerticallyDown
    }

    override fun onDown(point: Offset) {
        // NO-OP
    }

    override fun onUp() {
        // NO-OP
    }

    override fun onDrag(delta: Offset) {
        if (dragBeginPosition == Offset.Zero) return // The drag is broken.
        adfSelectionManager.hideSelectionToolbar()
        dragTotalDistance += delta
        // Absolute pointer position, in the same coordinates that adfFieldStateForOffset takes.
        val newPosition = dragBeginPosition + dragTotalDistance
        val stateForOffset = adfSelectionManager.adfFieldStateForOffset(newPosition)
        if (stateForOffset != null) {
            val adfEditorState = adfSelectionManager.state
            val textFieldCoord = stateForOffset.layoutCoordinates
            var newOffset = newPosition
            if (textFieldCoord != null) {
                val topLeftOffset = textFieldCoord.computeTopLeftOffset(
                    adfEditorState.selectionManagerState,
                    forZoomableTable
                )
                newOffset = newOffset.minus(topLeftOffset ?: Offset.Zero)
            }
            // Over a non-selectable field the selection is left unchanged for this delta.
            if (stateForOffset.isSelectable) {
                val textPosition = stateForOffset.textPosition(newOffset, true)
                if (textPosition != null) {
                    // A position that does not resolve ends this call without touching the
                    // selection.
                    val newCoordinates = adfEditorState.doc.resolve(
                        stateForOffset.paragraphItem.item,
                        textPosition
                    ) ?: return
                    // The anchor from the long press stays fixed and only the head moves, so
                    // dragging back past the anchor reverses the direction of the selection.
                    adfEditorState.mainSelection = TextSelection(
                        adfEditorState.mainSelection._anchor,
                        newCoordinates
                    )
                    enterSelectionMode()
                }
            }
        }
    }

    override fun onStop() {
        finishLongTap()
    }

    override fun onCancel() {
        finishLongTap()
    }

    /**
     * Shared by onStop and onCancel, so a cancelled gesture keeps whatever selection it made and
     * still shows the toolbar.
     */
    private fun finishLongTap() {
        adfSelectionManager.draggingHandle = null
        if (adfSelectionManager.state.mainSelection.empty) {
            adfSelectionManager.state.selectionManagerState.handleState = HandleState.Cursor
        }
        adfSelectionManager.showSelectionToolbar()
        // Clearing the start point makes later onDrag calls return early and lets the next
        // observeTapEvents handle a tap.
        dragBeginPosition = Offset.Zero
    }

    /**
     * If the onLongPress is triggered, we don't want to also handle the "onTap" event.
     * Two taps close in time and distance are handled as a double tap.
     */
    fun observeTapEvents(offset: Offset) {
        // Offset.Zero means no live drag, so the event is treated as a real tap.
        if (dragBeginPosition == Offset.Zero) {
            // Handle tap event.
            val now = System.currentTimeMillis()
            val timeBetweenTaps = now - lastTapTime
            // Example: with handleSize 20, taps 200 ms apart and 10 px apart are a double tap; 350
            // ms apart or 25 px apart are two single taps.
            val isDoubleTap =
                timeBetweenTaps < MAX_DOUBLE_TAP_TIME_MS && (
                    offset - lastTapOffset
                    ).getDistance() < handleSize
            if (isDoubleTap) {
                onDoubleTap(offset)
                lastTapOffset = Offset.Zero
                lastTapTime = 0
            } else {
                onTap(offset)
                lastTapOffset = offset
                lastTapTime = now
            }
        } else {
            // A tap arriving while a drag start is recorded is swallowed, and the reset lets the
            // next tap through.
            dragBeginPosition = Offset.Zero
        }
    }

    /**
     * Focuses the editor and shows selection handles only when the main selection covers a range;
     * an empty selection hides all handles.
     */
    private fun enterSelectionMode() {
        val adfEditorState = adfSelectionManager.state
        adfEditorState.requestFocus()
        adfEditorState.selectionManagerState.handleState = if (adfEditorState.mainSelection.empty) {
            HandleState.None
        } else {
            HandleState.Selection
        }
    }

    /**
     * Routes by what lies under the tap: text fields place a cursor, block nodes are selected or
     * passed through, and anything else clears the selection.
     */
    internal fun onTap(offset: Offset) {
        val adfEditorState = adfSelectionManager.state
        adfEditorState.requestFocus()
        adfSelectionManager.hideSelectionToolbar()
        when (val stateForOffset = adfSelectionManager.stateForOffset(offset)) {
            is AdfFieldState -> {
                tapText(stateForOffset, offset)
            }
            is BlockNodeState -> {
                // A node type whose spec does not set selectable at all counts as selectable; only
                // an explicit false uses the passthrough.
                if (stateForOffset.item.type.spec.selectable != false) {
                    adfEditorState.selectNode(stateForOffset.item)
                } else {
                    selectionPassthrough(stateForOffset.item, adfEditorState)
                }
            }
            else -> {
                tapOutside()
            }
        }
    }

    /**
     * Replaces the main selection only when the node yields a passthrough selection; a null result
     * leaves the current selection in place.
     */
    private fun selectionPassthrough(blockNode: Node, adfEditorState: AdfEditorState) {
        if (blockNode is TableCell) {
            blockNode.selectionPassthrough(adfEditorState.doc)?.let { selection ->
                adfEditorState.mainSelection = selection
            }
        } else {
            blockNode.selectionPassthrough(adfEditorState.doc)?.let { selection ->
                adfEditorState.mainSelection = selection
            }
        }
    }

    /**
     * Places a collapsed selection at the tapped character, or a node selection when an inline
     * node sits at that position, after shifting the tap into field coordinates.
     */
    private fun tapText(fieldState: AdfFieldState, offset: Offset) {
        var newOffset = offset
        val adfEditorState = adfSelectionManager.state
        val selectionState = adfEditorState.selectionManagerState
        if (fieldState.paragraphItem is UISelectableTextParagraphItem) {
            val textFieldCoord = fieldState.layoutCoordinates
            if (textFieldCoord != null) {
                val topLeftOffset = textFieldCoord.computeTopLeftOffset(
                    selectionState,
                    forZoomableTable
                )
                newOffset = newOffset.minus(topLeftOffset ?: Offset.Zero)
            }

            fieldState.textPosition(newOffset, false)?.let { position ->
                val newCoordinates =
                    adfEditorState.doc.resolve(fieldState.paragraphItem.item, position)
                if (newCoordinates != null) {
                    // hasInlineNodeAt is checked only for paragraph fields; other field types
                    // always get a text cursor.
                    adfEditorState.mainSelection =
                        if ((fieldState as? AdfParagraphFieldState)?.hasInlineNodeAt(
                                newCoordinates.parentOffset
                            ) == true
                        ) {
                            NodeSelection(newCoordinates, !adfEditorState.editable)
                        } else {
                            TextSelection(newCoordinates)
                        }
                }
            }
            // Set for every selectable field, even when the tap did not map to a text position.
            selectionState.handleState = HandleState.Cursor
        }
        // Show keyboard in case it was previously closed.
        adfEditorState.inputSession?.showSoftwareKeyboard()
    }

    /**
     * An empty document still gets the cursor handle so the caret shows where typing will start.
     */
    private fun tapOutside() {
        val adfEditorState = adfSelectionManager.state
        adfEditorState.clearMainSelection()
        if (adfEditorState.doc.isEmptyDoc()) {
            adfEditorState.selectionManagerState.handleState = HandleState.Cursor
        }
        // Show keyboard in case it was previously closed.
        adfEditorState.inputSession?.showSoftwareKeyboard()
    }

    /**
     * Selects the word under the tap like a long press, but shows the toolbar at once instead of
     * waiting for finishLongTap.
     */
    private fun onDoubleTap(offset: Offset) {
        Sawyer.v { "double tap $offset" }
        selectionBasedOnOffset(offset)
        adfSelectionManager.showSelectionToolbar()
    }

    companion object {
        /**
         * Longest gap in milliseconds between two taps that still counts as a double tap.
         */
        private const val MAX_DOUBLE_TAP_TIME_MS = 300L
    }
}

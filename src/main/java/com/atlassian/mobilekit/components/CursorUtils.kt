/*
 * Extension helpers measure a layout's bounds against the selection manager's root coordinates and
 * turn them into a cursor top-left offset, a width and a minimum x. A Rect.Zero result counts as
 * having no bounds.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import com.atlassian.mobilekit.components.selection.AdfSelectionManagerState

internal fun LayoutCoordinates.computeTopLeftOffset(
    selectionManagerState: AdfSelectionManagerState,
    forZoomableTable: Boolean = false,
): Offset? {
    // A Rect.Zero bounds result is treated as unmeasured, so the function returns null.
    return this.bounds(selectionManagerState).takeIf { it != Rect.Zero }?.topLeft?.let {
        if (forZoomableTable) {
            it
        } else {
            val offsetBasedOnRootView = positionInRoot()
            // Example: a root x of 10 with a bounds left of 30 gives -20, so the offset shifts 20
            // left; a root x of 40 gives 20, which minOf clamps to no shift.
            val outOfBoundsOffset = offsetBasedOnRootView.x - it.x

            // When the element lies further left than its bounds, move the offset left by that amount
            val offsetOutOfBounds = minOf(outOfBoundsOffset, 0f).asXOffset()
            it + offsetOutOfBounds
        }
    }
}

internal fun LayoutCoordinates.computeWidth(
    selectionManagerState: AdfSelectionManagerState,
): Float? = this.bounds(selectionManagerState).takeIf { it != Rect.Zero }?.width

/**
 * Unlike the other helpers, this falls back to 0f rather than null when the bounds are Rect.Zero.
 */
internal fun LayoutCoordinates.computeMinX(
    selectionManagerState: AdfSelectionManagerState
) = bounds(selectionManagerState).let { rect -> if (rect == Rect.Zero) 0f else rect.left }

private fun LayoutCoordinates.bounds(
    selectionManagerState: AdfSelectionManagerState,
): Rect = bounds(selectionManagerState.rootComponentLayoutCoordinates)

fun Float.asXOffset() = Offset(x = this, y = 0f)

/*
 * Relates a laid-out component to a scroll viewport whose window position and height come from a
 * ScrollInfoProvider. Each helper first asks for the viewport's vertical window position and
 * returns null when there is none, so callers must treat null as undecided rather than false.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import com.atlassian.mobilekit.components.util.visibleBounds as utilsVisibleBounds

/**
 * Defaults to null, so code reading it outside a provider gets no scroll information and the
 * helpers cannot be used.
 */
val LocalScrollInfoProvider: ProvidableCompositionLocal<ScrollInfoProvider?> = compositionLocalOf { null }

/**
 * Visible bounds of the component clipped to the scroll viewport, or null if they can't be computed.
 */
internal fun ScrollInfoProvider.visibleBounds(layoutCoordinates: LayoutCoordinates): Rect? {
    val windowCoordinates = verticalPositionInWindow()
    val bounds = layoutCoordinates.utilsVisibleBounds()

    if (windowCoordinates != null && bounds != null) {
        val componentPosWin = layoutCoordinates.positionInWindow()
        // Viewport top relative to the component: with the component at y=500 and the viewport at
        // y=100 this is -400, which the clamp below turns into 0.
        val topInWin = -componentPosWin.y + windowCoordinates
        val bottomInWin = topInWin + scrollViewHeight()

        val top = topInWin.coerceAtLeast(0.0f)
        val bottom = minOf(bottomInWin.coerceAtLeast(0.0f), bounds.bottom)

        return Rect(
            left = bounds.left,
            top = top,
            right = bounds.right,
            bottom = bottom,
        )
    }
    return null
}

/**
 * Returns true if view is currently displayed, false if not, and null if it can't be decided
 */
internal fun ScrollInfoProvider.isDisplayed(layoutCoordinates: LayoutCoordinates): Boolean? {
    val vpWinPos = verticalPositionInWindow() ?: return null
    val bounds = layoutCoordinates.boundsInWindow()

    // An inclusive overlap test, so a component whose edge only touches the viewport edge counts
    // as displayed.
    return bounds.bottom >= vpWinPos && bounds.top <= vpWinPos + scrollViewHeight()
}

internal fun ScrollInfoProvider.isAbove(layoutCoordinates: LayoutCoordinates): Boolean? {
    val vpWinPos = verticalPositionInWindow() ?: return null
    val bounds = layoutCoordinates.boundsInWindow()

    // Strict comparison, so a component whose bottom sits exactly on the viewport top is not
    // above.
    return bounds.bottom < vpWinPos
}

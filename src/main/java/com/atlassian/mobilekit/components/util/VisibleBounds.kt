package com.atlassian.mobilekit.components.util

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow

/**
 * The part of this component that the window shows, in the component's own coordinates; null when
 * it is detached or wholly clipped.
 */
fun LayoutCoordinates.visibleBounds(): Rect? {
    if (!isAttached) return null
    val bounds = boundsInWindow()
    if (bounds.isEmpty) return null
    return bounds.translate(-positionInWindow())
}

/*
 * Places composable content in a popup positioned so that a chosen corner of it sits at a given
 * point.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

/**
 * Shows [content] in a popup whose [referencePoint] sits at [position].
 */
@Composable
internal fun HandlePopup(
    position: Offset,
    referencePoint: HandleReferencePoint,
    content: @Composable () -> Unit,
) {
    // Rounds to whole pixels, so an x of 10.5 becomes 11 and movements within one pixel keep the
    // same offset.
    val intOffset = IntOffset(position.x.roundToInt(), position.y.roundToInt())
    // Keyed on the rounded offset, so the provider is rebuilt only when the pixel position or the
    // corner changes.
    val positionProvider = remember(referencePoint, intOffset) {
        HandlePositionProvider(referencePoint, intOffset)
    }
    // With clipping disabled, the popup may extend past the window's edges.
    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(excludeFromSystemGesture = true, clippingEnabled = false),
        content = content,
    )
}

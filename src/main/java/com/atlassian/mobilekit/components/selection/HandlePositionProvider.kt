/*
 * Places a handle popup at the anchor's top-left corner plus a fixed offset. The reference point
 * decides whether the popup's left edge, right edge or horizontal centre lands on that point.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class HandlePositionProvider
internal constructor(
    private val handleReferencePoint: HandleReferencePoint,
    private val offset: IntOffset
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Only x depends on the reference point, and y is always anchor top plus offset.y.
        // Example: anchor left 100, offset.x 20 and popup width 40 give x = 120, 80 or 100.
        return when (handleReferencePoint) {
            HandleReferencePoint.TopLeft -> {
                IntOffset(
                    anchorBounds.left + offset.x,
                    anchorBounds.top + offset.y
                )
            }
            HandleReferencePoint.TopRight -> {
                IntOffset(
                    anchorBounds.left + offset.x - popupContentSize.width,
                    anchorBounds.top + offset.y
                )
            }
            HandleReferencePoint.TopMiddle -> {
                IntOffset(
                    anchorBounds.left + offset.x - (popupContentSize.width / 2),
                    anchorBounds.top + offset.y
                )
            }
        }
    }
}

/*
 * Draws and places tooltips. A shape adds a triangular tick to the top or bottom edge of a rounded
 * box. A popup position provider puts the popup under its anchor, or above it when it would not
 * fit below, and keeps it inside the window.
 */
package com.atlassian.jira.infrastructure.compose.ui.tooltip

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Where a tooltip's tick points from: the top or bottom edge, at its start, centre or end.
 */
enum class TooltipTickPosition {
    TopStart,
    TopCenter,
    TopEnd,
    BottomStart,
    BottomCenter,
    BottomEnd
}

/**
 * A rounded box with a triangular tick of [tickHeight] on one edge, pointing at the anchor.
 */
class TooltipShape(
    private val cornerRadius: Dp,
    private val tickHeight: Dp,
    private val tickPosition: TooltipTickPosition
) : Shape {

    /**
     * The tick is drawn outside the given size, above y 0 or below the height, so layout bounds do
     * not include it and the caller must leave room for it. tickInset keeps a start or end tick
     * clear of the corner: with an 8 px radius and a 6 px tick, a TopStart tick is centred at x 14
     * and spans 8 to 20.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.toPx() }
        val tick = with(density) { tickHeight.toPx() }
        val tickInset = radius + tick
        // The edge is read from the constant's name, so only constants whose names start with
        // "Top" draw on the top edge; every other constant draws on the bottom edge.
        val isTop = tickPosition.name.startsWith("Top")
        val tickX = when (tickPosition) {
            TooltipTickPosition.TopStart, TooltipTickPosition.BottomStart -> tickInset
            TooltipTickPosition.TopCenter, TooltipTickPosition.BottomCenter -> size.width / 2
            TooltipTickPosition.TopEnd, TooltipTickPosition.BottomEnd -> size.width - tickInset
        }
        val path = Path().apply {
            // The rounded rectangle and the triangle are separate subpaths of one path, so the
            // outline covers both.
            addRoundRect(RoundRect(Rect(0f, 0f, size.width, size.height), CornerRadius(radius)))
            if (isTop) {
                moveTo(tickX - tick, 0f)
                lineTo(tickX, -tick)
                lineTo(tickX + tick, 0f)
            } else {
                moveTo(tickX - tick, size.height)
                lineTo(tickX, size.height + tick)
                lineTo(tickX + tick, size.height)
            }
            close()
        }
        return Outline.Generic(path)
    }
}

/**
 * Places a tooltip below its anchor, ending at the anchor's end and kept inside the window.
 */
class TooltipPositionProvider(
    density: Density,
    private val spacing: Dp = 4.dp
) : PopupPositionProvider {

    /**
     * The spacing is converted to pixels once, at construction, with the density passed in then.
     */
    private val spacingPx = with(density) { spacing.roundToPx() }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The popup's right edge is lined up with the anchor's right edge and then clamped into
        // the window: an anchor right of 100 and a popup width of 150 give -50, which is clamped
        // to 0. When the popup is wider than the window, the upper bound is 0, so x is 0.
        val x = (anchorBounds.right - popupContentSize.width)
            .coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0))
        val below = anchorBounds.bottom + spacingPx
        // The popup goes below the anchor when it fits; otherwise it goes above, pinned at 0 if it
        // would start above the window.
        val y = if (below + popupContentSize.height <= windowSize.height) {
            below
        } else {
            (anchorBounds.top - spacingPx - popupContentSize.height).coerceAtLeast(0)
        }
        return IntOffset(x, y)
    }
}

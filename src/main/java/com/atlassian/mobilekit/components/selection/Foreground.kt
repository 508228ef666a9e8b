/*
 * Draws a filled shape and its border on top of the composed content, shifted by offset and sized
 * to the element being drawn. draw() paints the content first, then translates the canvas, then
 * takes either a rectangle path or an outline path, and finally undoes the translation. For shapes
 * other than RectangleShape, the outline is cached in lastOutline together with the size and
 * layout direction it was built for. It is rebuilt only when either of those changes.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.LayoutDirection

/**
 * Modifier that paints a background and a border over the measured content, translated by [offset].
 * The actual calculations are based on the size of the elements in the layout
 *
 */
internal class Foreground(
    private val borderColor: Color,
    private val backgroundColor: Color,
    private val borderWidthPx: Float,
    private val shape: Shape,
    private val offset: Offset,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), DrawModifier {
    private var lastOutline: Outline? = null
    private var lastSize: Size? = null
    private var lastLayoutDirection: LayoutDirection? = null

    override fun ContentDrawScope.draw() {
        drawContent()

        // The two swaps cancel out, so translate receives offset.x as the horizontal shift and
        // offset.y as the vertical shift. For example, offset (10, 4) moves the drawing 10 right
        // and 4 down.
        val x = offset.y
        val y = offset.x
        drawContext.transform.translate(y, x)
        try {
            if (shape == RectangleShape) {
                drawRect(this)
            } else {
                drawOutline(this)
            }
        } finally {
            // Reversing the translation in finally keeps later drawing in this scope unshifted,
            // even if drawing the shape throws.
            drawContext.transform.translate(-y, -x)
        }
    }

    private fun drawRect(drawScope: DrawScope) = drawScope.run {

        drawRect(
            color = backgroundColor
        )
        drawRect(
            color = borderColor,
            style = Stroke(
                width = borderWidthPx
            )
        )
    }

    @Suppress("UNUSED_VARIABLE")
    private fun drawOutline(drawScope: DrawScope) = drawScope.run {
        // The cached outline is reused only when size and layout direction match the previous
        // draw. lastOutline is non-null in that branch because it is always assigned together with
        // lastSize, and lastSize starts null, so the first draw never matches.
        val shapeOutline = if (
            drawScope.size == lastSize &&
            drawScope.layoutDirection == lastLayoutDirection
        ) {
            lastOutline!!
        } else {
            // Obtain the outline if we don't have a cached outline available.
            shape.createOutline(
                drawScope.size,
                drawScope.layoutDirection,
                drawScope
            )
        }

        drawOutline(outline = shapeOutline, color = backgroundColor)

        drawOutline(
            outline = shapeOutline,
            color = borderColor,
            style = Stroke(
                width = borderWidthPx
            )
        )

        lastOutline = shapeOutline
        lastSize = drawScope.size
        lastLayoutDirection = drawScope.layoutDirection
    }
}

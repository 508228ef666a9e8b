/*
 * Paints the selection highlight for inline nodes as a rounded path, with a filled background and
 * a thin border in theme colours. The composable create() reads density and theme tokens, converts
 * dp values to pixels and builds the instance. The DrawScope renderBackground then builds the path
 * for the range and draws the fill followed by the stroke.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.utils.InlineNodeBackgroundHelper

class InlineNodeSelectionHighlight private constructor(
    private val strokeStyle: DrawStyle,
    private val paint: Paint,
    private val strokeColor: Color,
    private val backgroundColor: Color,
    private val cornerRadius: CornerRadius
) : HighlightSelection {
    override fun renderBackground(
        drawScope: DrawScope,
        path: Path,
        multiParagraph: MultiParagraph,
        // Start and End values of the selection range
        start: Int,
        end: Int
    ) {
        // Adds no drawing of its own; it forwards to the interface default, whose body is empty.
        super.renderBackground(drawScope, path, multiParagraph, start, end)
    }

    override fun DrawScope.renderBackground(
        multiParagraph: MultiParagraph,
        start: Int,
        end: Int
    ) {
        // Builds one path over start..end from the helper, rounding its corners with cornerRadius.
        val path = with(InlineNodeBackgroundHelper) {
            multiParagraph.combinePathForRange(start, end, 0, 1.dp.roundToPx(), cornerRadius)
        }

        drawContext.canvas.drawPath(path, paint)

        // The stroke is drawn after the fill so the 1.dp border stays visible over the background.
        drawPath(path, strokeColor, style = strokeStyle)
    }

    companion object {
        @Composable
        public fun create(strokeWidth: Dp = 4.dp): InlineNodeSelectionHighlight {
            val density = LocalDensity.current
            val strokeWidthPx = with(density) { strokeWidth.toPx() }

            val borderColor = AtlasTheme.tokens.border.selected
            val backgroundColor = AtlasTheme.tokens.blanket.selected

            val paint = Paint().apply {
                style = PaintingStyle.Fill
                color = AtlasTheme.tokens.blanket.selected
            }
            val strokeStyle = Stroke(width = with(density) { 1.dp.toPx() })

            return InlineNodeSelectionHighlight(
                strokeStyle,
                paint,
                borderColor,
                backgroundColor,
                CornerRadius(strokeWidthPx)
            )
        }
    }
}

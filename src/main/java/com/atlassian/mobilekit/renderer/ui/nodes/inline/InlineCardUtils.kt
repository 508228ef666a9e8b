/*
 * Paints the rounded background behind an inline card's text range. The range is merged into one
 * padded path and filled through an Android framework paint. That paint adds corner rounding and,
 * when a shadow colour is given, a drop shadow.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.renderer.ui.utils.InlineNodeBackgroundHelper

/**
 * Rounds each corner of the path with a 6 px radius, and is shared by every call rather than
 * rebuilt per draw.
 */
internal val BACKGROUND_CORNER_PATH_EFFECT = PathEffect.cornerPathEffect(6f)

internal fun DrawScope.drawInlineCardBackground(
    paragraph: MultiParagraph,
    start: Int,
    end: Int,
    backgroundColor: Color,
    shadowColor: Color? = null,
) {
    // Uses the same 2dp padding as the selection highlight, so a background and a highlight over
    // the same range follow the same outline.
    val padding = 2.dp.roundToPx()
    val path = with(InlineNodeBackgroundHelper) { paragraph.mergedPathForRange(start, end, padding) }
    drawContext.canvas.drawPath(
        path,
        Paint().apply {
            style = PaintingStyle.Fill
            // The colour, path effect and shadow are set on the underlying framework paint rather
            // than on the Compose paint wrapper.
            asFrameworkPaint().run {
                color = backgroundColor.toArgb()
                pathEffect = BACKGROUND_CORNER_PATH_EFFECT.asAndroidPathEffect()
                shadowColor?.let {
                    // Adds a shadow with a 2 px blur radius, offset 1 px right and 1 px down; with
                    // no shadow colour, no shadow layer is set.
                    setShadowLayer(2f, 1f, 1f, it.toArgb())
                }
            }
        }
    )
}

/*
 * Draws the highlight for a selected inline card. The character range start..end of a
 * MultiParagraph is merged into one outline path with 2dp padding. That path is filled with the
 * supplied paint and then outlined with the stroke colour and stroke style.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.renderer.ui.utils.InlineNodeBackgroundHelper

class InlineCardInlineNodeSelectionHighlight(
    private val strokeStyle: DrawStyle,
    private val paint: Paint,
    private val strokeColor: Color,
    private val backgroundColor: Color,
) : HighlightSelection {
    override fun DrawScope.renderBackground(
        multiParagraph: MultiParagraph,
        start: Int,
        end: Int,
    ) {
        // The padding is converted to whole pixels at the current density, for example 4 px at
        // density 2.
        val padding = 2.dp.roundToPx()
        val path = with(InlineNodeBackgroundHelper) { multiParagraph.mergedPathForRange(start,
            end,
            padding
        ) }
        // The fill is drawn first on the raw canvas with the caller's paint, so the stroke drawn
        // next sits on top of it.
        drawContext.canvas.drawPath(path, paint)
        drawPath(path, strokeColor, style = strokeStyle)
    }
}

/*
 * Renders an unsupported inline node as smaller text split into chunks, and paints a filled box
 * with a dashed outline behind its text range. renderInlineNode emits one Text per chunk and pads
 * only the outer ends, so the chunks read as one pill. renderBackground takes the node's range in
 * a laid-out MultiParagraph, builds one path over it and draws that path twice: fill, then dashed
 * stroke. Both colors come from the constructor.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedInline
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.utils.InlineNodeBackgroundHelper
import com.atlassian.mobilekit.renderer.ui.utils.splitIntoChunks
import com.atlassian.mobilekit.renderer.ui.utils.scale

internal class RenderUnknownInlineNodeSupport(
    selectionHighlight: HighlightSelection,
    private var backgroundColor: Color,
    private var dashedLineColor: Color,
) :
    SelectableInlineNodeRender<UnsupportedInline>(selectionHighlight) {

    @Composable
    override fun renderInlineNode(node: UnsupportedInline, data: Any?) {
        // Uses the normal paragraph style scaled by 0.875.
        val style = AtlasTheme.textStyles.renderer.paragraphNormal.scale(0.875f)
        // A string "text" attribute is used when present; otherwise a localized message is built
        // from the original node name, with an empty name when that name is null.
        val unsupportedContentText =
            node.computeAttr("text") as? String
                ?: stringResource(id = R.string.editor_unsupported_content_inline, node.originalNodeName.orEmpty())
        val chunks = splitIntoChunks(unsupportedContentText, 5)

        chunks.forEachIndexed { index, chunk ->
            val startPadding = if (index == 0) 4.dp else 0.dp
            val endPadding = if (index == chunks.size - 1) 4.dp else 0.dp

            val shape = when {
                chunks.size == 1 -> RoundedCornerShape(CORNER_RADIUS)
                index == 0 -> RoundedCornerShape(topStart = CORNER_RADIUS, bottomStart = CORNER_RADIUS)
                index == chunks.size - 1 -> RoundedCornerShape(topEnd = CORNER_RADIUS, bottomEnd = CORNER_RADIUS)
                else -> RectangleShape
            }

            Text(
                text = chunk,
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .padding(start = startPadding, end = endPadding),
                style = style
            )
        }
    }

    /**
     * start and end bound this node's range in the paragraph, the same range the selection
     * highlight uses.
     */
    override fun DrawScope.renderBackground(
        node: UnsupportedInline,
        paragraph: MultiParagraph,
        start: Int,
        end: Int,
        data: Any?,
    ) {
        // An empty range has nothing to cover, so no path or paint is built.
        if (start == end) return
        // The 1dp line width is rounded to whole pixels before it is passed to
        // combinePathForRange.
        val lineWidth = 1.dp.roundToPx()
        val cornerRadiusPx = CORNER_RADIUS.toPx()
        // Builds one path covering the range, with corners of CORNER_RADIUS converted to pixels.
        val path = with(InlineNodeBackgroundHelper) { paragraph.combinePathForRange(start, end, 0, lineWidth,
            CornerRadius(cornerRadiusPx, cornerRadiusPx)
        ) }
        val canvas = drawContext.canvas
        val fillPaint = Paint().apply {
            style = PaintingStyle.Fill
            // The color is set on the underlying Android paint.
            asFrameworkPaint().color = backgroundColor.toArgb()
        }
        val dashPaint = Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = 2f
            asFrameworkPaint().apply {
                color = dashedLineColor.toArgb()
                // Dashes are 5px on and 5px off from phase 0, on a 2px stroke, so their size does
                // not change with screen density.
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f).asAndroidPathEffect()
            }
        }
        // The fill is drawn first so the dashed outline stays visible on top of it.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, dashPaint)
    }

    companion object {
        private val CORNER_RADIUS = 4.dp
    }
}

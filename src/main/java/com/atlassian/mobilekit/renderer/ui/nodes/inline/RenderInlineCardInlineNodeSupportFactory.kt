/*
 * Builds the selection highlight and the renderer for inline card nodes from the current theme.
 * initSelectionHighlight gathers a fill paint, a stroke style and the selected border and blanket
 * colors into an InlineCardInlineNodeSelectionHighlight. create wraps a given highlight together
 * with the theme's inline-card background and shadow colors.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.InlineCard
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

class RenderInlineCardInlineNodeSupportFactory : SelectableInlineNodeRenderFactory<InlineCard>() {

    @Composable
    override fun initSelectionHighlight(): HighlightSelection {
        // Density is captured in composable scope to turn the 1.dp stroke width into pixels, e.g.
        // 2 px at density 2.0.
        val density = LocalDensity.current

        return AtlasTheme.run {
            val borderSelected = tokens.border.selected
            val backgroundSelected = tokens.blanket.selected

            // The fill paint uses the same blanket color and path effect as the stroke, so the
            // fill and the outline are shaped alike.
            val backgroundStrokePaint = Paint().apply {
                style = PaintingStyle.Fill
                color = tokens.blanket.selected
                pathEffect = BACKGROUND_CORNER_PATH_EFFECT
            }

            val backgroundStrokeDrawStyle =
                Stroke(with(density) { 1.dp.toPx() }, pathEffect = BACKGROUND_CORNER_PATH_EFFECT)

            InlineCardInlineNodeSelectionHighlight(
                backgroundStrokeDrawStyle,
                backgroundStrokePaint,
                borderSelected,
                backgroundSelected
            )
        }
    }

    @Composable
    override fun create(selectionHighlight: HighlightSelection): SelectableInlineNodeRender<InlineCard> =
        RenderInlineCardInlineNodeSupport(
            selectionHighlight,
            backgroundColor = AtlasTheme.colors.renderer.inlineCard.background,
            shadowColor = AtlasTheme.colors.renderer.inlineCard.shadow
        )
}

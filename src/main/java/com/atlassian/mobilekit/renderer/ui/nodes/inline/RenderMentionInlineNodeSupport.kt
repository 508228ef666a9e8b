/*
 * Renders a mention as one or more text pieces and paints a rounded background and border behind
 * its text range. The color helpers choose the text, fill and border colors from the same two
 * flags: whether `isSelfMention` accepts the node and whether `hasAccessToContainer` is set.
 * `renderInlineNode` builds padded Text composables that are clickable only outside edit mode.
 * `renderBackground` builds one path from the paragraph range and draws it twice, fill first and
 * stroke second.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.atlassian.editor.ui.dpScaled
import com.atlassian.mobilekit.adf.schema.nodes.Mention
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.editor.LocalSelectionListener
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.utils.InlineNodeBackgroundHelper
import com.atlassian.mobilekit.renderer.ui.utils.splitIntoChunks

internal class RenderMentionInlineNodeSupport(
    private val isSelfMention: (Mention) -> Boolean,
    selectionHighlight: HighlightSelection,
    private val tokens: AdsColorTokens,
) : SelectableInlineNodeRender<Mention>(selectionHighlight) {

    @Composable
    override fun renderInlineNode(node: Mention, data: Any?) {
        // Chunking is remembered against the mention text, so it runs again only when that text
        // changes; each chunk becomes its own Text below.
        val splitText = remember(node.mentionText) { splitIntoChunks(node.mentionText, 9) }
        val isSelfMention = isSelfMention(node)
        // Uses the parent node's style with the weight forced to normal, and falls back to the
        // renderer's paragraphNormal style when there is no parent provider or it returns no
        // style.
        val normalStyle = LocalParentNodeProvider.current?.getStyle()?.copy(
            fontWeight = FontWeight.Normal,
        ) ?: AtlasTheme.textStyles.renderer.paragraphNormal
        val selectionListener = LocalSelectionListener.current
        val editorState = LocalAdfEditorState.current
        // A missing editor state counts as not editable, so mentions stay clickable in plain
        // rendering.
        val editable = editorState?.editable == true

        val fontScale = LocalDensity.current.fontScale

        splitText.forEachIndexed { i, aText ->
            val start = if (i == 0) 6.dpScaled(fontScale) else 0.dp
            val end = if (i == splitText.size - 1) 6.dpScaled(fontScale) else 0.dp
            val textColor = tokens.getTextColor(
                isSelfMention,
                node.hasAccessToContainer,
            )

            // Mentions are only clickable when the document is not being edited
            Text(
                text = aText,
                modifier = Modifier
                    .padding(
                        start = start,
                        top = 0.dp,
                        end = end,
                        bottom = 1.dpScaled(fontScale),
                    )
                    .thenIf(
                        !editable,
                        Modifier.clickable {
                            // If no selection listener is provided, the click does nothing.
                            selectionListener?.handleMentionClick(node.id)
                        },
                    ),
                color = textColor,
                style = normalStyle,
            )
        }
    }

    override fun DrawScope.renderBackground(
        node: Mention,
        paragraph: MultiParagraph,
        start: Int,
        end: Int,
        data: Any?,
    ) {
        // Uses the same 16dp radius as the factory's selection highlight.
        val cornerRadius = CornerRadius(16.dp.toPx())
        // The background and border share this one path, which covers the character range from
        // start to end.
        val path = with(InlineNodeBackgroundHelper) { paragraph.combinePathForRange(start, end, 0, 1.dp.roundToPx(), cornerRadius) }

        val isSelfMention = isSelfMention(node)

        val canvas = drawContext.canvas

        // Background
        val bgPaint = Paint().apply {
            style = PaintingStyle.Fill
            color = tokens.getBackgroundColor(
                isSelfMention = isSelfMention,
                hasAccessToContainer = node.hasAccessToContainer,
            )
        }
        // The fill is drawn before the stroke, so the border stays visible on top of it.
        canvas.drawPath(path, bgPaint)

        // Border
        val bdPaint = Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = 1.dp.toPx()
            color = tokens.getBorderColor(
                isSelfMention = isSelfMention,
                hasAccessToContainer = node.hasAccessToContainer,
            )
        }
        canvas.drawPath(path, bdPaint)
    }

    /**
     * Order matters: self-mention wins over access. A self-mention without container access still
     * gets inverse text.
     */
    private fun AdsColorTokens.getTextColor(selfMention: Boolean, hasAccessToContainer: Boolean): Color {
        return when {
            selfMention -> text.inverse
            !hasAccessToContainer -> text.primary
            else -> text.subtle
        }
    }

    /**
     * Without container access there is no fill, so the bold border from `getBorderColor` is what
     * marks the mention.
     */
    private fun AdsColorTokens.getBackgroundColor(isSelfMention: Boolean, hasAccessToContainer: Boolean): Color {
        return when {
            isSelfMention -> background.brandBold
            !hasAccessToContainer -> Color.Transparent
            else -> background.neutral
        }
    }

    /**
     * Only a non-self mention without container access gets a visible border.
     */
    private fun AdsColorTokens.getBorderColor(isSelfMention: Boolean, hasAccessToContainer: Boolean): Color {
        return when {
            isSelfMention -> Color.Transparent
            !hasAccessToContainer -> border.bold
            else -> Color.Transparent
        }
    }
}

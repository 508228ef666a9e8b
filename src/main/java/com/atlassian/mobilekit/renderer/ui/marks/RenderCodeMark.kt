/*
 * Styles and paints inline code. markStyle picks a monospace font at 0.875 of the paragraph size.
 * It also decides, from the parent paragraph, whether the code background is a span background or
 * a rounded path drawn by renderMarkBackground. The choice and the theme color live in this
 * object's shared fields, so drawing uses whatever the latest markStyle call stored.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import com.atlassian.mobilekit.adf.schema.marks.CodeMark
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.atlaskit.theme.atlasColorsLight
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.utils.InlineNodeBackgroundHelper
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node

internal object RenderCodeMark : RenderMark<CodeMark> {
    /**
     * Starts as the light theme's code background and is replaced by the current theme color on
     * each markStyle call.
     */
    private var backgroundColor = atlasColorsLight.editor.core.codeBackground
        private set

    // When true, the background is drawn as a rounded path instead of a span background
    private var enableRoundedBackground: Boolean = true

    override fun renderMarkBackground(
        drawScope: DrawScope,
        node: Node,
        mark: Mark,
        multiParagraph: MultiParagraph,
        start: Int,
        end: Int,
        markData: Map<MarkId, Parcelable>,
    ) {
        // An empty range draws nothing. When rounded mode is off, the span background from
        // markStyle already paints the code, so this path is skipped.
        if (start != end && enableRoundedBackground) {
            val pathRangeRect = with(InlineNodeBackgroundHelper) { multiParagraph.mergedPathForRange(start, end) }
            drawScope.drawContext.canvas.apply {
                drawPath(
                    pathRangeRect,
                    Paint().apply {
                        style = PaintingStyle.Fill
                        asFrameworkPaint().apply {
                            color = backgroundColor.toArgb()
                            // A 10 pixel corner radius rounds every corner of the merged range
                            // path.
                            pathEffect = PathEffect.cornerPathEffect(10f).asAndroidPathEffect()
                        }
                    },
                )
            }
        }
    }

    @Composable
    override fun markStyle(mark: CodeMark, extra: Any?): SpanStyle {
        backgroundColor = AtlasTheme.colors.editor.core.codeBackground

        val localParent = LocalParentNodeProvider.current
        val paragraphTextStyle = (localParent as? RenderTextParagraphItem<*>)?.getStyle()
            ?: AtlasTheme.textStyles.renderer.paragraphNormal
        // A parent that is not a text paragraph gives null, and null == false is false, so
        // rounding is kept only for text paragraphs without bidi characters.
        enableRoundedBackground = (localParent as? RenderTextParagraphItem)?.containsBidiChars == false

        // For example, a 16sp paragraph gives 14sp code text, and the span background is left
        // unspecified whenever the rounded path will draw it instead.
        return SpanStyle(
            fontFamily = FontFamily.Monospace,
            fontSize = paragraphTextStyle.fontSize * 0.875,
            background = if (enableRoundedBackground) Color.Unspecified else backgroundColor,
        )
    }
}

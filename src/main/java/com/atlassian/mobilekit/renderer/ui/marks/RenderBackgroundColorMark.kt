/*
 * Draws text highlight backgrounds for the background colour mark instead of styling the text
 * through a span. The composable calls configure and markStyle record, in singleton state, whether
 * highlighting is enabled, the current themed palette and dark mode. renderMarkBackground is not
 * composable and later reads that state when it draws. Themed colours therefore apply only after
 * markStyle has run under the current theme. Until then the palette is null, and colours fall back
 * to the raw value or its dark mode adjustment. markStyle returns an empty SpanStyle, so the
 * glyphs keep their look.
 */
package com.atlassian.mobilekit.renderer.ui.marks

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.marks.BackgroundColorMark
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundAccentColorTokensLight
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.isDarkMode
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.utils.ColorUtils
import com.atlassian.mobilekit.renderer.ui.utils.InlineNodeBackgroundHelper
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node

object RenderBackgroundColorMark : RenderMark<BackgroundColorMark>, HighlightSelection {

    /**
     * Pairs of a light theme accent colour and the active theme's matching token. It stays null
     * until markStyle first runs and is rebuilt on each markStyle call.
     */
    private var colorPalette: List<Pair<Color, Color>>? = null
    private var isDarkMode: Boolean = false
    /**
     * False by default, so no highlight is drawn until configure runs with enableTextHighlight
     * set.
     */
    private var isEnable: Boolean = false

    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        isEnable = configuration.enableTextHighlight
    }

    @Composable
    override fun markStyle(
        mark: BackgroundColorMark,
        data: Any?,
    ): SpanStyle {
        colorPalette = getColorPalette(AtlasTheme.tokens)
        isDarkMode = isDarkMode()
        return SpanStyle()
    }

    override fun renderMarkBackground(
        drawScope: DrawScope,
        node: Node,
        mark: Mark,
        multiParagraph: MultiParagraph,
        start: Int,
        end: Int,
        markData: Map<MarkId, Parcelable>
    ) {
        // A mark of any other type gives a null colour, so nothing is drawn.
        val backgroundColorMark = mark as? BackgroundColorMark
        val color = backgroundColorMark?.color?.let { with(ColorUtils) { it.toColor() } }
        if (isEnable && color != null) {
            // Palette colours map to their themed counterpart; other colours are adjusted for dark mode
            val themedColor = colorPalette?.firstOrNull { it.first == color }?.second
            val colorOfHighlight = themedColor
                ?: if (isDarkMode) with(ColorUtils) { color.toDarkCustomColor() } else color
            // An empty range, where start equals end, has no path to fill, so drawing is skipped.
            if (start != end) {
                drawScope.drawPath(
                    path = with(InlineNodeBackgroundHelper) { multiParagraph.mergedPathForRange(start,
                        end
                    ) },
                    color = colorOfHighlight,
                )
            }
        }
    }

    /**
     * The keys are always the light tokens, so a mark colour is themed only when it exactly equals
     * one of these six light subtle accents. For example, a mark stored with the light teal
     * subtler colour is drawn with the active theme's teal subtler token.
     */
    private fun getColorPalette(tokens: AdsColorTokens) = listOf(
        adsBackgroundAccentColorTokensLight.graySubtler to tokens.backgroundAccent.graySubtler,
        adsBackgroundAccentColorTokensLight.tealSubtler to tokens.backgroundAccent.tealSubtler,
        adsBackgroundAccentColorTokensLight.limeSubtler to tokens.backgroundAccent.limeSubtler,
        adsBackgroundAccentColorTokensLight.orangeSubtler to tokens.backgroundAccent.orangeSubtler,
        adsBackgroundAccentColorTokensLight.magentaSubtler to tokens.backgroundAccent.magentaSubtler,
        adsBackgroundAccentColorTokensLight.purpleSubtler to tokens.backgroundAccent.purpleSubtler,
    )
}

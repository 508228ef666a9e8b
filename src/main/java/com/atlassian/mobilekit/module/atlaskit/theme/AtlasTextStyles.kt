/*
 * Fixed text styles for the renderer and the editor, built once from a single AtlasColors, so a
 * change of theme needs a new instance. Renderer headings share one helper that pairs a font size
 * with a line height in semibold body colour, stepping from 24/28 sp down to 14/18 sp. Heading 6
 * is the exception and uses its own header colour. SyntaxHighlight only groups span styles, and
 * this class never builds one.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text styles of the editor and the renderer, colored from [atlasColors].
 */
@Suppress("DEPRECATION")
class AtlasTextStyles(atlasColors: AtlasColors) {

    val renderer = Renderer(atlasColors)
    val editor = Editor(atlasColors)

    class Renderer(colors: AtlasColors) {
        private val body = colors.contentColor.textBody

        val paragraphNormal = TextStyle(color = body, fontSize = 16.sp, lineHeight = 24.sp)
        val heading1 = heading(colors, 24.sp, 28.sp)
        val heading2 = heading(colors, 20.sp, 24.sp)
        val heading3 = heading(colors, 18.sp, 22.sp)
        val heading4 = heading(colors, 16.sp, 20.sp)
        val heading5 = heading(colors, 14.sp, 18.sp)
        val heading6 = TextStyle(
            color = colors.renderer.header6Text,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        val blockCardTitle = TextStyle(color = body, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        val blockCardBody = TextStyle(color = colors.contentColor.textMetadata1, fontSize = 14.sp)
        val expandTitle = TextStyle(color = colors.renderer.expand.title, fontSize = 14.sp)

        // colors is a plain constructor parameter rather than a property, so a member function
        // cannot read it and each call passes it in.
        private fun heading(colors: AtlasColors, size: TextUnit, line: TextUnit) =
            TextStyle(
                color = colors.contentColor.textBody,
                fontSize = size,
                lineHeight = line,
                fontWeight = FontWeight.SemiBold,
            )
    }

    /**
     * Both editor styles read the colours once at construction, like the renderer styles.
     */
    class Editor(colors: AtlasColors) {
        val headingNormal = TextStyle(
            color = colors.contentColor.textBody,
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.SemiBold,
        )
        val caption = TextStyle(color = colors.editor.core.caption, fontSize = 14.sp)
    }

    /** Span styles of the kinds of code tokens a code block highlights. */
    data class SyntaxHighlight(
        val keyword: SpanStyle,
        val string: SpanStyle,
        val comment: SpanStyle,
        val type: SpanStyle,
        val literal: SpanStyle,
        val other: SpanStyle,
    )
}

/*
 * Renders a CodeBlock as a paragraph item whose base style is monospace, and whose inline and mark
 * mappers return null for every input. Decorator draws a rounded row holding a gutter of line
 * numbers and the item's own text. toAnnotatedString takes the superclass's string and, when the
 * current syntax parse was made from that same text, lays highlight spans over it. Theme colors
 * and styles come from the companion's composable helpers, so each is read during composition.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTextStyles.SyntaxHighlight
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.utils.applySyntax
import com.atlassian.mobilekit.renderer.ui.utils.computeSyntaxResult
import com.atlassian.mobilekit.renderer.ui.utils.generateLineNumbers
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId

/**
 * A code block: monospace text on the code background, with the line numbers in a gutter before
 * it, highlighted for the block's language once its parse is ready.
 */
internal class RenderCodeBlockParagraphItem(
    codeBlock: CodeBlock,
    mapFunction: (Node) -> UITextItem<*>,
) : RenderTextParagraphItem<CodeBlock>(
    item = codeBlock,
    mapFunction = mapFunction,
    mapInlineFunction = { null },
    mapMarkFunction = { _, _ -> null },
    baseStyleOverride = { codeStyle() },
) {

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val colors = AtlasTheme.colors.editor.core
        // Min intrinsic height sizes the row to its taller child, which lets the gutter's
        // fillMaxHeight stretch its background down the whole block. clip comes before background
        // so that the fill takes the rounded corners.
        Row(
            modifier = Modifier
                .padding(top = topPadding())
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clip(RoundedCornerShape(3.dp))
                .background(colors.codeBlockBackground),
        ) {
            // The gutter uses the same code style as the body so that each number sits on its
            // line. End alignment lines up numbers of different widths, such as 9 above 10, and
            // its 8dp vertical padding matches the body's.
            BasicText(
                text = generateLineNumbers(item),
                style = codeStyle().copy(textAlign = TextAlign.End),
                modifier = Modifier
                    .fillMaxHeight()
                    .background(colors.codeBlockGutterBackground)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
            )
            Box(
                modifier = Modifier.padding(8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The item passes itself, so the caller's content renders this block's text inside
                // the padded box.
                content(this@RenderCodeBlockParagraphItem)
            }
        }
    }

    @Composable
    override fun toAnnotatedString(
        isSelected: Boolean,
        nodeData: Map<NodeId, Parcelable>,
        marksData: Map<MarkId, Parcelable>,
    ): AnnotatedString {
        val text = super.toAnnotatedString(isSelected, nodeData, marksData)
        // A null language is sent as an empty string. The delegated state may hold a result made
        // for different text.
        val syntax by computeSyntaxResult(item.language.orEmpty(), text.text)
        // The parse offsets fit only the text they were computed from.
        if (syntax.text != text.text) return text
        // The builder starts from the superclass's string, keeping its spans, and applySyntax adds
        // the highlight spans on top.
        val builder = AnnotatedString.Builder(text)
        applySyntax(syntax.results, builder, syntaxHighlight())
        return builder.toAnnotatedString()
    }

    // Both helpers read AtlasTheme, so they are @Composable and can only be called during
    // composition.
    private companion object {
        @Composable
        fun codeStyle(): TextStyle =
            AtlasTheme.textStyles.renderer.paragraphNormal.copy(fontFamily = FontFamily.Monospace)

        @Composable
        fun syntaxHighlight(): SyntaxHighlight {
            val code = AtlasTheme.colors.renderer.code
            // Maps each of the six token kinds to a color from the renderer's code theme; keywords
            // are also bold and comments italic.
            return SyntaxHighlight(
                keyword = SpanStyle(color = code.themeKeyword, fontWeight = FontWeight.Bold),
                string = SpanStyle(color = code.themeString),
                comment = SpanStyle(color = code.themeComment, fontStyle = FontStyle.Italic),
                type = SpanStyle(color = code.themeType),
                literal = SpanStyle(color = code.themeLiteral),
                other = SpanStyle(color = code.themeOther),
            )
        }
    }
}

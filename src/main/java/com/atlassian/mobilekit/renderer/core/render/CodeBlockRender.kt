/*
 * Renders a code block node into an Editable as a paragraph, with visible markers for
 * bidirectional control characters, line-number spans, block styling and syntax highlighting.
 * dispatchToContent rewrites each text child when the handler's config enables the bidi warning,
 * passes it to ParagraphRender, puts a lozenge span on each marker and inserts line-number
 * placeholders. end then highlights the finished range with ComputeLexems, synchronously inside a
 * table cell and otherwise on the handler's coroutine scope, and adds block, typeface and padding
 * spans. The asynchronous path can write into the same Editable after end has returned.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.syntaxhighlighting.CodeTheme
import com.atlassian.mobilekit.fabric.syntaxhighlighting.ComputeLexems
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.CodeBlockSpan
import com.atlassian.mobilekit.renderer.core.render.span.HiddenCharactersCodeLozenge
import com.atlassian.mobilekit.renderer.core.render.span.LineNumberSpan
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererConfig
import com.atlassian.mobilekit.renderer.nativerenderer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class CodeBlockRender(
    renderConfig: BaseRenderer,
    private val handler: Handler,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) : ParagraphRender(renderConfig) {

    /**
     * Supplies the config flag read on every dispatch and the scope that runs background
     * highlighting.
     */
    interface Handler {
        val config: NativeRendererConfig
        val coroutineScope: CoroutineScope
    }

    class DefaultHandler(
        override val config: NativeRendererConfig,
        override val coroutineScope: CoroutineScope
    ) : Handler

    /**
     * Only TEXT children with non-null text are rewritten; with the flag off, other node types and
     * null text pass through unchanged and get no lozenges.
     */
    override fun dispatchToContent(out: Editable, content: Content, start: Int, stop: Int) {
        var indexesOfHiddenCharacters: List<Int>? = null
        var contentToAdd = content
        if (handler.config.enableCodeBidiWarning && content.type == Type.TEXT) {
            val text = content.text
            if (text != null) {
                val stringBuilder = StringBuilder(text)
                stringBuilder.replaceAllCharsWithUnicode(HIDDEN_CHARACTERS_REPLACEMENT_LIST)
                // Positions are taken in the rewritten string, where each marker starts; any
                // marker-shaped text already present in the source also matches,
                // case-insensitively.
                indexesOfHiddenCharacters = stringBuilder.indexesOfAny(HIDDEN_CHARACTERS_REPLACEMENT_LIST.map { char ->
                    char.formatUnicode()
                })
                // plainText may return null, in which case the original content is dispatched and
                // the indexes still refer to the rewritten text.
                contentToAdd = Content.plainText(stringBuilder.toString()) ?: content
            }
        }
        super.dispatchToContent(out, contentToAdd, start, stop)
        if (handler.config.enableCodeBidiWarning && indexesOfHiddenCharacters != null) {
            // The rewritten text ends the editable, so marker indexes are shifted to its start.
            val textStart = out.length - (contentToAdd.text?.length ?: 0)
            for (i in indexesOfHiddenCharacters) {
                // Each replaced character is shown as an 8 character "<U+XXXX>" marker
                out.setSpan(HiddenCharactersCodeLozenge(renderer.context), textStart + i, textStart + i + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // Uses contentToAdd so line lengths match the text actually written, including the longer
        // markers.
        printLineNumbers(contentToAdd, out)
    }

    private fun printLineNumbers(content: Content, editable: Editable) {
        val lines = content.text?.lines()
        var start = editable.length
        lines?.let {
            val lineCount = it.size
            val lineIterator = lines.listIterator(lines.count())
            while (lineIterator.hasPrevious()) {
                val index = lineIterator.previousIndex()
                val line = lineIterator.previous()

                val codeBlockLineNumberSpanBuilder = SpannableStringBuilder()
                codeBlockLineNumberSpanBuilder.append(" ")
                codeBlockLineNumberSpanBuilder.setSpan(
                    LineNumberSpan(renderer.context, index + 1, lineCount),
                    0,
                    codeBlockLineNumberSpanBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val lineStart = start - line.length
                editable.insert(lineStart, codeBlockLineNumberSpanBuilder)
                // Minus one skips the newline that separates this line from the one before it.
                start = lineStart - 1
            }
        }
    }

    /**
     * Runs after super.end so contentStart and contentEnd cover the whole block before any styling
     * is applied.
     */
    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        val isNodeInsideTableCell = Content.getMetadata(content, IsInsideTableCellMarker::class.java) != null

        // A missing language attribute falls back to java highlighting.
        val language = content.attrs?.get("language") as String? ?: "java"
        val contentStart = this.contentStart
        val contentEnd = this.contentEnd
        // Snapshot of the block text as a String, passed to ComputeLexems alongside the live
        // Editable and the block start.
        val codeContent = out.subSequence(contentStart, contentEnd).toString()

        if (isNodeInsideTableCell) {
            // In case of code block inside a table cell the computation is performed synchronously.
            ComputeLexems(
                language,
                out,
                this.contentStart,
                getCodeTheme(renderer.context),
                codeContent
            ).execute()
        } else {
            // Launched on the default dispatcher of the handler's scope, so end returns before
            // highlighting is done.
            handler.coroutineScope.launch(dispatcherProvider.default) {
                // Compute lexems asynchronously on a background dispatcher
                ComputeLexems(
                    language,
                    out,
                    this@CodeBlockRender.contentStart,
                    getCodeTheme(renderer.context),
                    codeContent
                ).execute()
            }
        }

        // The count comes from the first child's original text, or 0 when there is no child or
        // text.
        val lines = content.content?.firstOrNull()?.text?.lines()?.size ?: 0
        // Exclusive bounds keep text inserted at either edge from taking the block and monospace
        // styling.
        out.setSpan(CodeBlockSpan(renderer.context, lines), contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        out.setSpan(TypefaceSpan("monospace"), contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Using a Hidden Text as a placeholder trigger the rendering of background, borders and spacing within the TextView
        out.append("\u200e")
        // The padding span covers only the last character of the code range.
        out.setSpan(
            VerticalPaddingSpan(getPlatePadding(renderer.context), false),
            contentEnd - 1, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Open so subclasses can change colors; keywords are bold, comments italic and the other four
     * categories normal, all colored from theme attributes.
     */
    open fun getCodeTheme(context: Context) = CodeTheme(
        CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeKeyword), Typeface.BOLD),
        CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeString), Typeface.NORMAL),
        CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeComment), Typeface.ITALIC),
        CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeType), Typeface.NORMAL),
        CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeLiteral), Typeface.NORMAL),
        CodeTheme.Style(context.getColorFromAttributes(R.attr.rendererCodeThemeOther), Typeface.NORMAL)
    )
}

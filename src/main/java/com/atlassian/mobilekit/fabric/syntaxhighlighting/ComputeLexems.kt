/*
 * Applies syntax highlighting to part of an Editable. A shared Prettify parser splits the code
 * text into tokens, and each token gets a foreground color span and a style span taken from the
 * CodeTheme. execute parses first, then applies the spans on the main thread: directly when
 * already on it, otherwise through runOnMainThread. Token offsets are relative to text and are
 * shifted by contentStart to land in out.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting

import android.text.Editable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.atlassian.mobilekit.androidextensions.isMainThread
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import prettify.PrettifyParser
import prettify.parser.Prettify
import syntaxhighlight.ParseResult

internal class ComputeLexems(
    private val language: String,
    private val out: Editable,
    private val contentStart: Int,
    private val theme: CodeTheme,
    private val text: String
) {

    /**
     * Any Throwable from the parser becomes null, so a parse failure means no highlighting rather
     * than an exception.
     */
    private fun parse(): List<ParseResult>? {
        return try {
            sPrettifyParser.parse(language, text)
        } catch (_: Throwable) {
            null
        }
    }

    fun execute(): Int {
        val lexems = parse()

        // Null results, or MAX_LEXEMS_COUNT tokens or more, skip highlighting, but the token count
        // is still returned; for example, 12,000 tokens returns 12000 with no spans added.
        if (lexems != null && lexems.size < MAX_LEXEMS_COUNT) {
            if (isMainThread()) {
                applySpans(lexems)
            } else {
                runOnMainThread {
                    applySpans(lexems)
                }
            }
        }

        return lexems?.size ?: 0
    }

    private fun applySpans(parseResults: List<ParseResult>) {
        val updaterLock = LayoutUpdateLock()
        try {
            // The lock span covers the whole text while the token spans are added, and the finally
            // block removes it even if applying throws.
            out.setSpan(updaterLock, 0, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            applyLexems(parseResults)
        } finally {
            out.removeSpan(updaterLock)
        }
    }

    private fun applyLexems(parseResults: List<ParseResult>) {
        try {
            for (result in parseResults) {
                // For example, offset 4, length 3 and contentStart 10 give the range 14 to 17.
                val start: Int = result.offset + contentStart
                val end: Int = result.offset + result.length + contentStart

                val highlight = CodeTheme.Highlight.valueOfName(result.styleKeysString)
                out.setSpan(
                    ForegroundColorSpan(highlight.getColor(theme)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                out.setSpan(
                    StyleSpan(highlight.getStyle(theme)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            // Spans set before the out-of-range token stay in place, and the remaining tokens are
            // skipped.
            Sawyer.safe.e(TAG, e, "applyLexems: crash prevented")
        }
    }

    companion object {

        private const val TAG = "ComputeLexems"

        private const val MAX_LEXEMS_COUNT = 10_000

        /**
         * One parser, created on first use, is shared by every instance.
         */
        private val sPrettifyParser: PrettifyParser by lazy {
            PrettifyParser()
        }

        /**
         * The extensions supported by the parser.
         */
        val supportedExtensions: Set<String> = Prettify().supportedExtensions

        /**
         * Check the file extension against the supported extensions list.
         */
        fun supports(filename: String): Boolean {
            return supportedExtensions.contains(filename)
        }
    }

}

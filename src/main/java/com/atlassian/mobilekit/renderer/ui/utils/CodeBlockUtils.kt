package com.atlassian.mobilekit.renderer.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.fabric.syntaxhighlighting.CodeTheme.Highlight
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTextStyles.SyntaxHighlight
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.prosemirror.model.TextNode
import java.util.Locale
import prettify.PrettifyParser
import syntaxhighlight.ParseResult

object CodeBlockUtils {
    /**
     * Built once, on first access, then shared by all callers.
     */
    val sPrettifyParser by lazy { PrettifyParser() }
}

val HIDDEN_CHAR_REPLACEMENT_LIST: CharArray = charArrayOf(
    '\u202A',  // LEFT-TO-RIGHT EMBEDDING
    '\u202B',  // RIGHT-TO-LEFT EMBEDDING
    '\u202D',  // LEFT-TO-RIGHT OVERRIDE
    '\u202E',  // RIGHT-TO-LEFT OVERRIDE
    '\u2066',  // LEFT-TO-RIGHT ISOLATE
    '\u2067',  // RIGHT-TO-LEFT ISOLATE
    '\u2068',  // FIRST STRONG ISOLATE
    '\u2069',  // POP DIRECTIONAL ISOLATE
    '\u202C' // POP DIRECTIONAL FORMATTING
)

/**
 * Any parse failure yields an empty list, so the block renders without highlighting.
 */
private fun computeSyntaxResults(language: String, text: String): List<ParseResult> =
    runCatching {
        CodeBlockUtils.sPrettifyParser.parse(language, text)
    }.getOrDefault(listOf())

@Composable
fun computeSyntaxResult(
    language: String,
    text: String
): State<CodeSyntaxResults> =
    produceState(
        initialValue = CodeSyntaxResults(),
        language,
        text
    ) {
        // Restarts whenever language or text changes; until parsing finishes the value holds empty
        // results with empty text.
        value = CodeSyntaxResults(computeSyntaxResults(language, text), text)
    }

fun applySyntax(result: List<ParseResult>, builder: AnnotatedString.Builder, theme: SyntaxHighlight) {
    // skip highlighting for very large parse results
    if (result.count() > 10_000) return
    result.forEach {
        val start = it.offset
        val end = it.offset + it.length
        val highlight = Highlight.valueOfName(it.styleKeysString)
        builder.addStyle(highlight.toSpanStyle(theme), start, end)
    }
}

internal fun mergeText(item: CodeBlock): String =
    item.content.asSequence().filterIsInstance<TextNode>().map { it.text }.joinToString("")

/**
 * The line count is the number of line breaks plus one, e.g. "a\nb" gives "1\n2".
 */
internal fun generateLineNumbers(item: CodeBlock): String =
    (1..item.content.asSequence().filterIsInstance<TextNode>()
        .sumOf { countLines(it.text) } + 1)
        .joinToString("\n")

/**
 * Counts line breaks in the given text.
 * A line break is one of the following sequences:
 * * a newline character (U+000A)
 * * a carriage return character (U+000D) followed by a newline character (CRLF), counted once
 * * a single carriage return character (U+000D) that is not followed by a newline character
 */
internal fun countLines(string: String): Int {
    // Example: "a\r\nb\n" counts only the pair (\n,b), giving 1, then the trailing \n makes 2.
    // Requires a non-empty string, since last() throws on empty input.
    var result = string.asSequence()
        .zipWithNext()
        .count {
            (it.first == '\r' && it.second != '\n') || it.first == '\n'
        }

    // count newline as separate line so line numbers are correctly displayed
    if (string.last() == '\n' || string.last() == '\r') result++

    return result
}

fun StringBuilder.addUnicodeFormatToAllChars() {
    var chPos = indexOfAny(HIDDEN_CHAR_REPLACEMENT_LIST)
    while (chPos >= 0) {
        // LEFT-TO-RIGHT ISOLATE gets its marker after it, the other chars get it before
        if (get(chPos) == '\u2066') {
            insert(chPos + 1, get(chPos).formatUnicode())
        } else {
            insert(chPos, get(chPos).formatUnicode())
        }
        // Each marker is 8 chars, so the original char ends up at most 8 past chPos; restarting at
        // chPos + 9 skips both it and its marker, so no char is marked twice.
        chPos = indexOfAny(HIDDEN_CHAR_REPLACEMENT_LIST, chPos + 9)
    }
}

fun Char.formatUnicode() = "<U+${code.toString(16).uppercase(Locale.ROOT)}>"

@Composable
fun AnnotatedString.Builder.applyHiddenCharHighlight(fullTextSB: StringBuilder) {
    // string to replace char as hidden char
    HIDDEN_CHAR_REPLACEMENT_LIST
        .map { it.formatUnicode() }
        .also {
            highlightHiddenChars(fullTextSB.indexesOfAny(it))
        }
}

@Composable
fun AnnotatedString.Builder.highlightHiddenChars(indexes: List<Int>) {
    val color = AtlasTheme.colors.renderer.code.blockHiddenCharsText
    val background = AtlasTheme.colors.renderer.code.blockHiddenCharsBackground
    // The span end index + 8 matches the 8-char length of each formatUnicode marker.
    indexes.forEach { index ->
        addStyle(
            SpanStyle(
                color = color,
                background = background,
            ),
            index,
            index + 8
        )
    }
}

@Suppress("SpreadOperator")
fun CharSequence.indexesOfAny(strings: Collection<String>): List<Int> {
    var index = 0
    val indexes = mutableListOf<Int>()
    // The search advances by one char, so overlapping matches are all reported.
    var firstIndex: Int = indexOfAny(strings, index, true)
    while (firstIndex >= 0) {
        indexes.add(firstIndex)
        index = firstIndex + 1
        firstIndex = indexOfAny(strings, index, true)
    }
    return indexes
}

fun Highlight.toSpanStyle(theme: SyntaxHighlight): SpanStyle {
    return when (this) {
        Highlight.KEYWORD -> theme.keyword
        Highlight.STRING -> theme.string
        Highlight.COMMENT -> theme.comment
        Highlight.TYPE -> theme.type
        Highlight.LITERAL -> theme.literal
        else -> theme.other
    }
}

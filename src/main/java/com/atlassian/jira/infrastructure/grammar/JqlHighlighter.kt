/*
 * Styles a JQL query for display by scanning it once, left to right, and laying colour spans over
 * text that stays unchanged. highlight moves an index through the string and decides what kind of
 * token starts at each position: a quoted run, a run of operator characters, or a word. Anything
 * else is skipped one character at a time. rememberJqlHighlighter builds a highlighter from the
 * theme and keeps it across recompositions until the theme's colours change.
 */
package com.atlassian.jira.infrastructure.grammar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.compose.ui.theme.getTokens

/**
 * Colours a JQL query by its parts: keywords, operators, quoted values and function names. The
 * text itself is left as it is, character for character.
 */
class JqlHighlighter(
    private val keywordColor: Color,
    private val operatorColor: Color,
    private val valueColor: Color,
    private val functionColor: Color
) {

    /**
     * The whole query is appended first, so every span added below is placed by index over text
     * that never changes.
     */
    fun highlight(query: String): AnnotatedString = buildAnnotatedString {
        append(query)
        var index = 0
        while (index < query.length) {
            val char = query[index]
            when {
                char == '"' || char == '\'' -> {
                    // A quoted value runs to the next matching quote, including it, or to the end
                    // if there is none. For example, in status = "Open the quote is at index 9 and
                    // nothing closes it, so the span runs from 9 to the end.
                    val end = query.indexOf(char, index + 1).let { if (it == -1) query.length else it + 1 }
                    addStyle(SpanStyle(color = valueColor), index, end)
                    index = end
                }
                char in OPERATOR_CHARS -> {
                    var end = index + 1
                    // Adjacent operator characters join into one span, so != or >= is coloured as
                    // a single operator.
                    while (end < query.length && query[end] in OPERATOR_CHARS) end++
                    addStyle(SpanStyle(color = operatorColor), index, end)
                    index = end
                }
                char.isLetterOrDigit() || char == '_' || char == '.' -> {
                    var end = index + 1
                    // Dots and underscores stay inside a word, so a dotted name is looked up whole
                    // rather than in pieces.
                    while (end < query.length && (query[end].isLetterOrDigit() || query[end] == '_' || query[end] == '.')) end++
                    val word = query.substring(index, end)
                    val style = when {
                        // Keywords match in any case. This check comes first, so a keyword
                        // followed by ( is still styled as a keyword and not as a function.
                        word.uppercase() in KEYWORDS -> SpanStyle(color = keywordColor, fontWeight = FontWeight.Bold)
                        // A word directly followed by ( counts as a function name. With a space
                        // between, as in now (), the word gets no style.
                        end < query.length && query[end] == '(' -> SpanStyle(color = functionColor)
                        else -> null
                    }
                    style?.let { addStyle(it, index, end) }
                    index = end
                }
                else -> index++
            }
        }
    }

    private companion object {
        const val OPERATOR_CHARS = "=!~<>"
        val KEYWORDS = setOf("AND", "OR", "NOT", "ORDER", "BY", "ASC", "DESC", "IN", "IS", "WAS", "CHANGED", "EMPTY", "NULL")
    }
}

/**
 * A JQL highlighter in the current theme's colours.
 */
@Composable
fun rememberJqlHighlighter(): JqlHighlighter {
    val colors = JiraTheme.colors
    val tokens = getTokens(colors)
    // Keyed on the colours, so a theme change builds a new highlighter. The tokens are derived
    // from those same colours.
    return remember(colors) {
        JqlHighlighter(
            keywordColor = colors.primary,
            operatorColor = tokens.text.discovery,
            valueColor = tokens.text.success,
            functionColor = tokens.text.warning
        )
    }
}

/*
 * Sorts a raw search string into one of four results after quotes and backslashes are removed and
 * outer spaces trimmed: empty, all digits, a letters-then-digits issue key, or plain text. The
 * checks run in that order, so an all-digit string never reaches the key pattern.
 */
package com.atlassian.android.jira.core.features.search.data

import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject

class SearchQueryParser @Inject constructor() {

    sealed class Result {
        data class OnlyDigits(val value: String) : Result()
        data class SimpleText(val text: String) : Result()
        data class IssueKeyParsed(val originalText: String, val issueKey: IssueKey) : Result()
        object Empty : Result()
    }

    fun parseSearchQuery(originalTextQuery: String): Result {
        val textQueryFormatted = removeUnnecessaryCharacters(originalTextQuery)
        return when {
            // This check must come first, because the digit pattern also matches an empty string.
            textQueryFormatted.isEmpty() -> Result.Empty
            hasOnlyDigits(textQueryFormatted) -> Result.OnlyDigits(textQueryFormatted)
            else -> {
                val jiraIssueKey = parseIssueKey(textQueryFormatted)
                return if (jiraIssueKey != null) {
                    // The originalText field gets the cleaned text, not the raw input.
                    Result.IssueKeyParsed(originalText = textQueryFormatted, issueKey = jiraIssueKey)
                } else {
                    Result.SimpleText(textQueryFormatted)
                }
            }
        }
    }

    /**
     * Clears the text query of quotes and backslashes and trims starting and trailing spaces.
     */
    private fun removeUnnecessaryCharacters(text: String): String {
        // Trimming happens before quotes are removed, so the input ` " ab " ` becomes ` ab ` with
        // its inner spaces kept.
        return text.trim()
            .replace("\"", "")
            .replace("\\", "")
    }

    private fun hasOnlyDigits(text: String): Boolean = ONLY_DIGITS_PATTERN.matcher(text).matches()

    /**
     * Parses an issue key, e.g.: ABC-123 or ABC123
     *
     * If the issue key can not be parsed, will return null.
     */
    private fun parseIssueKey(text: String): IssueKey? = text
        .let { ISSUE_KEY_PATTERN.matcher(text) }
        .let { if (it.matches()) IssueKey(it.required(1), it.required(3)) else null }

    private fun Matcher.required(groupId: Int) = requireNotNull(this.group(groupId))

    companion object {
        val ONLY_DIGITS_PATTERN: Pattern = "\\d*".toPattern()
        // Group 2 holds the optional dash and is not used, so "ABC-123" and "ABC123" give the same
        // key; "ABC--1" does not match.
        val ISSUE_KEY_PATTERN: Pattern = "^([a-zA-Z]+)(-?)(\\d+)$".toPattern()
    }
}

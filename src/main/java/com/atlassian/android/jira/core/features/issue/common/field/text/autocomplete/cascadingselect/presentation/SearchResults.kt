/*
 * Holds a search outcome: a list of suggestion rows, or Empty when nothing matched.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation

sealed class SearchResults {
    data class CascadingSuggestions(val data: List<CascadingSelectSuggestion>) : SearchResults()
    object Empty : SearchResults()
}

/*
 * Label search response; DefaultLabelSuggestionsProvider reads only its suggestions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data

data class RestLabelSearchResult(
    val token: String?,
    val suggestions: List<RestLabelSuggestion>
)

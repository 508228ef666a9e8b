/*
 * An immutable snapshot that the picker renders: results, loading flag and current selection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation

data class CascadingSelectScreenState(
    val results: SearchResults,
    val loadingResults: Boolean,
    val currentSelection: CascadingSelectSuggestion
)

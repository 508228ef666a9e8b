package com.atlassian.jira.infrastructure.compose.ui.search

/**
 * What a search picker that selects several items shows.
 */
data class MultiSelectModel<T>(
    val searchHint: String,
    val isLoadingResults: Boolean,
    val selectedModels: List<T>,
    val resultsModels: List<T>,
    val showEmptyState: Boolean,
    val error: Throwable?
)

/**
 * What a search picker that selects one item shows.
 */
data class SingleSelectState<T>(
    val searchHint: String,
    val isLoadingSuggestions: Boolean,
    val selectedItem: T?,
    val suggestions: List<T>,
    val showEmptyState: Boolean,
    val error: Throwable?
)

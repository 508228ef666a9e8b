/*
 * Hands each emitted search query string, unchanged, to the order-by view model.
 */
package com.atlassian.android.jira.core.features.search.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultIssueSearchViewModelQueryCollector(private val model: DefaultIssueSearchViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        model.orderByViewModel.onSearchQueryChanged(value)
    }
}

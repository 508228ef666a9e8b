/*
 * Wraps a collector and forwards only states whose isAdvancedSearch flag is false. Advanced-search
 * states are dropped and never reach the wrapped collector.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import kotlinx.coroutines.flow.FlowCollector

public class DefaultIssueSearchViewModelFilterNotCollector<T : IssueSearchViewModel.State>(public val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!value.isAdvancedSearch) {
            collector.emit(value)
        }
    }
}

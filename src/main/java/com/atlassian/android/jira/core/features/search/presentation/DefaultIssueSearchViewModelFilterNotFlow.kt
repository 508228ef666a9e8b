/*
 * A flow that does nothing until it is collected. It then collects its source flow through the
 * filtering collector, so the caller's collector only receives states outside advanced search.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DefaultIssueSearchViewModelFilterNotFlow<T : IssueSearchViewModel.State>(public val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(DefaultIssueSearchViewModelFilterNotCollector(collector))
    }
}

/*
 * Flow of IssueSearchSelectedFilters built by combining an array of untyped flows and mapping
 * their latest values through a suspending transform. Each collection starts a new combine over
 * all the source flows.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class DefaultIssueSearchViewModelObserveQueryChangesCombine(
    val flows: Array<Flow<*>>,
    private val transform: suspend (Array<Any?>) -> IssueSearchSelectedFilters
) : Flow<IssueSearchSelectedFilters> {
    // Emits new selected filters whenever any of the flows produces a value.
    override suspend fun collect(collector: FlowCollector<IssueSearchSelectedFilters>) {
        // combine emits nothing until every flow has produced at least one value. After that,
        // values holds the latest item of each flow in array order, so transform must read them by
        // index.
        combine<Any?, IssueSearchSelectedFilters>(flows.asIterable()) { values ->
            transform(values)
        }.collect(collector)
    }
}

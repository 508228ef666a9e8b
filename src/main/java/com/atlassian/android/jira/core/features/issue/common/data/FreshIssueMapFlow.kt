/*
 * Turns a flow of expirable issue results into a flow of plain issues by collecting the source
 * through FreshIssueMapCollector, which unwraps each result's data.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FreshIssueMapFlow<T>(private val flow: Flow<T>) : Flow<Issue> {
    override suspend fun collect(collector: FlowCollector<Issue>) = flow
        .collect(FreshIssueMapCollector(collector))
}

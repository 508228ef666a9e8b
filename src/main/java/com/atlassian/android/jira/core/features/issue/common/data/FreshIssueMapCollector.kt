/*
 * Unwraps each emitted value, cast to ExpirableResult, and forwards its issue data to the wrapped
 * collector; a value that is not an ExpirableResult fails the cast at emit time.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import kotlinx.coroutines.flow.FlowCollector

internal class FreshIssueMapCollector<T>(
    private val collector: FlowCollector<Issue>
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit((value as ExpirableResult<Issue>).data)
    }
}

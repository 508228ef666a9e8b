/*
 * Passes only the data of each ExpirableResult on to a wrapped Issue collector, and
 * ExpirableUnwrapFlow uses it to unwrap a flow of results.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult

import kotlinx.coroutines.flow.FlowCollector

internal class ExpirableUnwrapCollector(private val collector: FlowCollector<Issue>) : FlowCollector<ExpirableResult<Issue>> {

    override suspend fun emit(value: ExpirableResult<Issue>) = collector.emit(value.data)

}

/*
 * Exposes a flow of ExpirableResult<Issue> as a flow of Issue. Collecting it collects the source
 * through an ExpirableUnwrapCollector, so each result's data is emitted in order.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpirableUnwrapFlow(private val source: Flow<ExpirableResult<Issue>>) : Flow<Issue> {

    override suspend fun collect(collector: FlowCollector<Issue>) = source.collect(ExpirableUnwrapCollector(collector))

}

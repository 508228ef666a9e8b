/*
 * Extension that hands the collector an IssueSearchParams built with its default constructor
 * arguments, suspending until the collector accepts it.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<IssueSearchParams>.emitDefault() {
    emit(IssueSearchParams())
}

/*
 * Handles a failure in the issue list flow. It passes the cause to the view model's error
 * delegate, records the issue search experience as failed, and then turns off loading.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.filter.viewIssueSearchExperience
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultIssueSearchViewModelErrorHandler(private val model: DefaultIssueSearchViewModel) : Function3<FlowCollector<List<Issue>>, Throwable, Continuation<Unit>, Any?> {

    @Suppress("ReplaceSingleLineLet")
    override fun invoke(p1: FlowCollector<List<Issue>>, cause: Throwable, p3: Continuation<Unit>): Any? {
        model.errorDelegate.handleError(cause)
        model.analytics.trackExperienceFailed(viewIssueSearchExperience, cause)
        // Only isLoading changes here, so any issues, errors or other fields already in the state
        // stay as they were.
        model.state = model.state.let {
            it.copy(isLoading = false)
        }
        return Unit
    }

}

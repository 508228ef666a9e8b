/*
 * Completion callback for the issue fetch flow that runs the presenter's completion handling once
 * the lifecycle is started, and only when the flow ended without error.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.withStarted
import kotlinx.coroutines.flow.FlowCollector

internal class FetchIssueCompletionHandler(private val presenter: ViewIssuePresenter) :
    suspend (FlowCollector<IssueScreenResult>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<IssueScreenResult>, e: Throwable?) {

        // Flow completion passes null on normal completion, so a failed fetch skips this step.
        if (e == null) {
            // withStarted suspends until the lifecycle is at least STARTED.
            presenter.lifecycle.withStarted {

                presenter.handleFetchIssueCompletion()
            }
        }
    }
}

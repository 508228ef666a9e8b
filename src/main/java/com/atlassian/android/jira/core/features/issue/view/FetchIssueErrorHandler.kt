/*
 * Error callback for the issue fetch flow that hands the throwable to the presenter with the
 * request code, result source and issue id or key captured when the fetch was built.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.FlowCollector

internal class FetchIssueErrorHandler(
    private val presenter: ViewIssuePresenter,
    private val requestCode: Int,
    private val source: ResultSource,
    private val issueIdOrKey: IdOrKey.IssueIdOrKey
) : suspend (FlowCollector<IssueScreenResult>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<IssueScreenResult>, e: Throwable) {

        // Waiting for STARTED means an error raised while the screen is stopped is reported only
        // after it starts again.
        presenter.lifecycle.withStarted {

            presenter.handleFetchIssueError(e, requestCode, source, issueIdOrKey)
        }
    }
}

/*
 * Builds a callback that shows a project-loading error with a retry option and records the failure
 * in analytics.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.create.trackCreateIssueViewedFailed
import com.atlassian.android.common.model.utils.ResultSource

class ProjectSelectionErrorAction(
    private val presenter: CreateIssuePresenter,
    private val e: Throwable,
    private val resultSource: ResultSource,
    private val onCompleted: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The error is tagged with PROJECT_REQUEST, and the retry reuses the same result source
        // and completion callback.
        presenter.view.showError(
            e,
            CreateIssuePresenter.PROJECT_REQUEST,
            ProjectSelectionRetry(presenter, resultSource, onCompleted)
        )
        presenter.analytics.trackCreateIssueViewedFailed(e)
    }
}

/*
 * Handles a failed project hierarchy flow by showing the error on the view once the lifecycle is
 * STARTED, then logging it.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import kotlinx.coroutines.flow.FlowCollector

class ProjectHierarchyErrorHandler(private val presenter: ViewIssuePresenter) {

    suspend operator fun invoke(
        collector: FlowCollector<ProjectIssueTypeHierarchyLevels>,
        e: Throwable
    ) {
        presenter.lifecycle.withStarted {
            presenter.view
                .showError(e, 0, Message.DEFAULT_ACTION)
        }
        // Logging runs only after withStarted returns, so it is delayed while the screen stays
        // below STARTED, and it is not reached if that wait fails or is cancelled.
        ErrorEventLogger.logError(e, e.message)
    }
}

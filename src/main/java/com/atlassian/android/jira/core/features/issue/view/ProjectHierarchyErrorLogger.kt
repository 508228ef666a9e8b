package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.jira.feature.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.jira.infrastructure.analytics.ErrorEventLogger
import kotlinx.coroutines.flow.FlowCollector

class ProjectHierarchyErrorLogger {

    /**
     * Logs only: no error is shown, and nothing is emitted, so the flow completes without a value.
     */
    suspend operator fun invoke(
        collector: FlowCollector<ProjectIssueTypeHierarchyLevels>,
        e: Throwable
    ) {
        ErrorEventLogger.logError(e, e.message)
    }
}

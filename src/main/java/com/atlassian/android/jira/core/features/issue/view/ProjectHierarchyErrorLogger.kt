/*
 * Logs a project hierarchy flow error with its message without touching the view. Nothing is sent
 * to the collector, so no fallback value is emitted in place of the failed one.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import kotlinx.coroutines.flow.FlowCollector

class ProjectHierarchyErrorLogger {

    suspend operator fun invoke(
        collector: FlowCollector<ProjectIssueTypeHierarchyLevels>,
        e: Throwable
    ) {
        ErrorEventLogger.logError(e, e.message)
    }
}

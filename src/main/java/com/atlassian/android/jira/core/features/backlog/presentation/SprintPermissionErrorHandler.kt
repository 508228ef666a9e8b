package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException

/**
 * A sprint that could not be created or edited is reported as a permission error (the backlog
 * shows every such failure so), with the sprint's own message.
 */
internal class SprintPermissionErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is JiraPermissionDeniedException
    override val messageResId: Int = R.string.backlog_sprint_permission_error
}

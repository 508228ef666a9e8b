/*
 * Shows a snackbar when a Jira permission is denied. Only JiraPermissionDeniedException is
 * claimed, and its message resource goes to the SnackbarErrorHandler base.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.jira.infrastructure.ui.R

internal class JiraPermissionErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is JiraPermissionDeniedException
    override val messageResId: Int = R.string.error_jira_permission
}

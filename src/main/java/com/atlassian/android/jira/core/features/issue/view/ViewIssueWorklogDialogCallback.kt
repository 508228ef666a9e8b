package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.DialogCallback

/**
 * Relies on DialogCallback's default members and binds nothing to the dialog.
 */
class ViewIssueWorklogDialogCallback : DialogCallback<EditWorklogDialogFragment>

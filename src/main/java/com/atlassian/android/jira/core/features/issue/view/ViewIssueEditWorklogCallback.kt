package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.DialogCallback

/**
 * Callback type for EditWorklogDialogFragment; it declares no members.
 */
class ViewIssueEditWorklogCallback internal constructor() : DialogCallback<EditWorklogDialogFragment>

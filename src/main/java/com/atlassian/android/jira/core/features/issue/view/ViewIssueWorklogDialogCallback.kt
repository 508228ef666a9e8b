/*
 * A DialogCallback for the worklog edit dialog that has no body, so it overrides none of the
 * interface's members.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback

class ViewIssueWorklogDialogCallback : DialogCallback<EditWorklogDialogFragment>

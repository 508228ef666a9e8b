/*
 * Declares a DialogCallback for EditWorklogDialogFragment with no members of its own; only code in
 * this module can construct it.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.EditWorklogDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.DialogCallback

class ViewIssueEditWorklogCallback internal constructor() : DialogCallback<EditWorklogDialogFragment>

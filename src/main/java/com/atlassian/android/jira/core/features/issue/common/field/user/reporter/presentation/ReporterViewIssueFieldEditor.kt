/*
 * Supplies the reporter field editor for an existing issue by handing every FieldEditor call to a
 * UserFieldEditor built with ReporterDelegate and the view-issue picker mode.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import javax.inject.Inject

/**
 * Identical to the create-issue editor except for UserPickerMode.REPORTER_VIEW_ISSUE; this class
 * holds no state.
 */
class ReporterViewIssueFieldEditor @Inject constructor(fragmentManager: FragmentManager) :
    FieldEditor by UserFieldEditor(fragmentManager, ReporterDelegate, UserPickerMode.REPORTER_VIEW_ISSUE)

/*
 * Supplies the reporter field editor for issue creation by handing every FieldEditor call to a
 * UserFieldEditor built with ReporterDelegate and the create-issue picker mode.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerMode
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import javax.inject.Inject

/**
 * The FragmentManager goes straight to UserFieldEditor; this class keeps no state of its own.
 */
class ReporterCreateIssueFieldEditor @Inject constructor(fragmentManager: FragmentManager) :
    FieldEditor by UserFieldEditor(fragmentManager, ReporterDelegate, UserPickerMode.REPORTER_CREATE_ISSUE)

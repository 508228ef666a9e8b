/*
 * Wraps an issue field's time tracking value in a TimeTrackingContent for the time tracking
 * screens.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation

import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.TimeTrackingContent
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.data.TimeTracking

/**
 * The copy is made editable and not required, whatever the source field said. lastEnteredTimeSpent
 * defaults to null.
 */
fun timeTrackingField(
    issueField: IssueField,
    lastEnteredTimeSpent: String? = null
): IssueField = IssueField.Builder(issueField)
    .setContent(
        TimeTrackingContent(
            issueField.getNullableContentAs(TimeTracking::class.java),
            lastEnteredTimeSpent
        )
    )
    .setEditable(true)
    .setRequired(false)
    .build()

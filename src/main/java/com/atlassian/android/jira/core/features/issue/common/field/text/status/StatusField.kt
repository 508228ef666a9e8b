/*
 * Builds the read-only status field for an issue by wrapping the issue's status field in a
 * StatusFieldContent. That content carries the status, resolution, flag state and action
 * listeners, plus the previous issue's status for comparison when one is given.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.getFlagged
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status

/**
 * The primary listener is dropped when the issue has no transitions. The secondary listener is
 * passed through unchanged, even when it is null.
 */
fun from(
    issue: Issue,
    callback: StatusActionListener,
    secondaryCallback: SecondaryStatusActionListener?,
    oldIssue: Issue?
): IssueField {
    // Serves both as the builder's base and as the source of the Status content, so the result
    // keeps the status field's own metadata.
    val baseField = issue.getField(IssueFieldId.STATUS)

    return IssueField.Builder(baseField)
        .setEditable(false)
        .setContent(
            StatusFieldContent(
                status = baseField.getContentAs(Status::class.java),
                resolution = issue.getNullableField(IssueFieldId.RESOLUTION),
                flagged = issue.getFlagged(),
                // Status actions are only offered when the issue has transitions
                listener = if (issue.transitions.isNotEmpty()) callback else null,
                secondaryListener = secondaryCallback,
                oldStatus = oldIssue?.getMandatoryFieldContent(KnownType.Status)
            )
        )
        .build()
}

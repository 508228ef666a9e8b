package com.atlassian.android.jira.core.features.issue.common.field.text.status

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status

/**
 * Combines [Status], resolution and flagged fields.
 */
data class StatusFieldContent(
    val status: Status,
    val resolution: IssueField?,
    val flagged: IssueField?,
    val listener: StatusActionListener?,
    val secondaryListener: SecondaryStatusActionListener?,
    val oldStatus: Status?,
)

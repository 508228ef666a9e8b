package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

/**
 * It doesn't have the link id, as a new link doesn't exist yet.
 */
internal data class CreateIssueLink(
    val linkTypeName: String,
    val inwardIssueKey: String,
    val outwardIssueKey: String
)

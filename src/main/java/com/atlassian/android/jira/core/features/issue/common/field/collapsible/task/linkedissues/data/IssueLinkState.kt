/*
 * Pairs an existing issue link with whether its deletion is in progress.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink

data class IssueLinkState(
    val issueLink: IssueLink,
    val isDeleting: Boolean
)

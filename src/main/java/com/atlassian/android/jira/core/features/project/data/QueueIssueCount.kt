/*
 * Pairs an identifier with its issue count as a plain value.
 */
package com.atlassian.android.jira.core.features.project.data

data class QueueIssueCount(
    val id: Long,
    val issueCount: Long
)

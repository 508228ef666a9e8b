/*
 * Pairs a board id with an issue id, without any order value.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBacklogIssuesCrossRefOrdered(
    val boardId: Long,
    val issueId: Long
)

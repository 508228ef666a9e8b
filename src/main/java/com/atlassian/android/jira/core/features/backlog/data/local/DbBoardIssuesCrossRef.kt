package com.atlassian.android.jira.core.features.backlog.data.local

/**
 * order gives the issue's position within the board's issue list.
 */
data class DbBoardIssuesCrossRef(
    val boardId: Long,
    val order: Long,
    val issueId: Long
)

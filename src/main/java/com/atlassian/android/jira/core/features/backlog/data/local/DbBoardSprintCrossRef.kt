package com.atlassian.android.jira.core.features.backlog.data.local

/**
 * Cross-reference connecting boards with sprints
 */
data class DbBoardSprintCrossRef(
        val boardId: Long,
        val sprintId: Long
)

package com.atlassian.android.jira.core.features.backlog.data.local

/**
 * order gives the sprint's position within the board's sprint list.
 */
data class DbBoardSprintsCrossRef(
    val boardId: Long,
    val order: Long,
    @JvmField val sprintId: Long
)

/*
 * Board id and sprint id pair that carries no order value.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBoardSprintsCrossRefOrdered(
    val boardId: Long,
    val sprintId: Long
)

/*
 * Room row linking a board to a sprint with an order, one row per board and sprint pair.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.Entity

@Entity(
    tableName = TABLE_BOARD_SPRINTS_CROSS_REFS,
    primaryKeys = ["boardId", "sprintId"]
)
data class DbBoardSprintsCrossRef(
    val boardId: Long,
    val order: Long,
    @JvmField val sprintId: Long
)

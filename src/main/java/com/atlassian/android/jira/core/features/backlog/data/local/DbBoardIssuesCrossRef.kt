/*
 * Room row linking a board to an issue with an order, one row per board and issue pair.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.Entity

@Entity(
    tableName = TABLE_BOARD_ISSUES_CROSS_REFS,
    primaryKeys = ["boardId", "issueId"]
)
data class DbBoardIssuesCrossRef(
    val boardId: Long,
    val order: Long,
    val issueId: Long
)

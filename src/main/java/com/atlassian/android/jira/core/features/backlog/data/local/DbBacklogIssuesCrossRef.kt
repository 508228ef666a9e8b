/*
 * Room entity linking boards to issues with an order value. The composite key allows one row per
 * board-issue pair.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.Entity

@Entity(
    tableName = "jira_backlog_issues_cross_ref",
    primaryKeys = ["boardId", "issueId"]
)
data class DbBacklogIssuesCrossRef(
    val boardId: Long,
    val order: Long,
    val issueId: Long
)

/*
 * Room join table linking a sprint to an issue; the key is the pair, so order holds one position
 * per sprint–issue pair.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.Entity

@Entity(
    tableName = TABLE_SPRINT_ISSUES_CROSS_REFS,
    primaryKeys = ["sprintId", "issueId"]
)
data class DbSprintIssuesCrossRef(
  @JvmField val sprintId: Long,
  val order: Long,
  val issueId: Long
)

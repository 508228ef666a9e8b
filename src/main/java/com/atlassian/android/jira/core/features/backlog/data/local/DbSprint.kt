/*
 * Room entity holding one sprint per row, keyed by id alone; dates are kept as strings, and start
 * and end may be null.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.Entity

@Entity(
    tableName = TABLE_SPRINTS,
    primaryKeys = ["id"]
)
data class DbSprint(
  val id: Long,

  val state: String,

  val name: String,

  val receivedDate: String,

  val startDate: String?,

  val endDate: String?,

  val originBoardId: Long,

  val goal: String?,

  val canUpdateSprint: Boolean
)

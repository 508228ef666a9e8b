/*
 * Room entity with one row per board, keyed by boardId, storing the date the backlog was received
 * and an optional estimation field id.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TABLE_BACKLOG)
data class DbBacklog(
    @ColumnInfo(name = COL_BACKLOG_BOARD_ID)
    @PrimaryKey
    val boardId: Long,
    @ColumnInfo(name = COL_BACKLOG_RECEIVED_DATE)
    val receivedDate: String,
    @ColumnInfo(name = COL_BACKLOG_ESTIMATION_FIELD_ID)
    val estimationFieldId: String?
)

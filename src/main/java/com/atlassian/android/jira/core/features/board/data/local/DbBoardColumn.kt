/*
 * Room entity storing one board column per row of board_column, keyed by the String id rather than
 * columnId.
 */
package com.atlassian.android.jira.core.features.board.data.local

import androidx.room.Entity
import androidx.room.TypeConverters

@Entity(
    tableName = "board_column",
    primaryKeys = ["id"]
)
/**
 * Room cannot store the List fields directly, so they go through these converters.
 */
@TypeConverters(
    DbBoardTypeConverters::class
)
data class DbBoardColumn(
    val id: String,
    val boardId: Long,
    val order: Int,
    val columnId: Long?,
    val name: String,
    val statusIds: List<String>,
    val statuses: List<DbBoardStatus>,
    val maxLimit: Int?,
    val minLimit: Int?,
    val isInitial: Boolean
)

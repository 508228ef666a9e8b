/*
 * Room entity for one issue card, stored as a row of the board_issue table.
 */
package com.atlassian.android.jira.core.features.board.data.local

import androidx.room.Entity
import androidx.room.TypeConverters

/**
 * Only the string id is the primary key, separate from the numeric issueId, so no two rows share
 * an id.
 */
@Entity(
    tableName = "board_issue",
    primaryKeys = ["id"]
)
@TypeConverters(
    DbBoardTypeConverters::class
)
data class DbBoardIssue(
    val id: String,
    val columnId: String,
    val order: Int,
    val issueId: Long,
    val key: String,
    val summary: String,
    val issueType: DbBoardIssueType,
    val projectId: String,
    val statusId: String,
    val flagged: Boolean,
    val assignee: DbBoardPerson?,
    val epic: DbBoardEpic?,
    val storyPoints: Float?,
    val estimation: String?,
    val parent: DbBoardIssueParent?,
    val childMetadata: DbBoardChildMetadata?,
    val subTaskParent: DbBoardSubtaskParent?,
    val labels: Set<String>,
    val cardColor: Int?,
    val priority: DbBoardIssuePriority?,
    val dueDate: String?,
    val daysInColumn: Int?,
    val isDone: Boolean?,
    val devStatus: String?,
    val extraFields: List<DbBoardIssueExtraField>?
)

/*
 * Room entity that caches one whole board as a single row in the "board" table: its settings,
 * people, projects, sprints, filters, swimlanes and issue relations, plus a timestamp. The nested
 * list, set and DateTime fields are stored through the listed type converters.
 */
package com.atlassian.android.jira.core.features.board.data.local

import androidx.room.Entity
import androidx.room.TypeConverters
import com.atlassian.android.jira.core.common.internal.data.DateTimeConverter
import com.atlassian.android.jira.core.features.board.data.DbBoardSwimlane
import org.joda.time.DateTime

/**
 * Only id is the primary key, so the table holds at most one row per board id.
 */
@Entity(
    tableName = "board",
    primaryKeys = ["id"]
)
/**
 * Room uses these converters for the DateTime and collection fields; a field type that no
 * converter handles fails at compile time.
 */
@TypeConverters(
    DateTimeConverter::class,
    DbBoardTypeConverters::class
)
/**
 * As a data class, equality and copy cover every field, including the nested lists and the
 * timestamp.
 */
data class DbBoard(
    val timestamp: DateTime,
    val id: Long,
    val type: DbBoardType,
    val name: String,
    val moduleKey: String,
    val isRankable: Boolean,
    val rankingCustomField: String?,
    val sprintCustomField: String?,
    val people: List<DbBoardPerson>,
    val projects: List<DbBoardProject>,
    val boardSprints: List<DbBoardSprint>,
    val quickFilterInfoList: List<DbBoardQuickFilterInfo>,
    val activeSprintFilters: List<Long>,
    val activeQuickFilters: List<Long>,
    val issueTypes: List<DbBoardIssueType>,
    val canEdit: Boolean,
    val capabilities: List<DbCapability>,
    val features: List<DbBoardFeature>,
    val swimlaneInfo: DbSwimlaneInfo,
    val swimlanes: List<DbBoardSwimlane>,
    val issueParents: List<DbBoardIssueParent>,
    val issueChildren: List<DbBoardIssueChild>,
    val subTaskParents: List<DbBoardSubtaskParent>,
    val epicIssues: List<DbBoardEpicIssue>,
    val labels: Set<String>,
    val inlineColumnEdit: Boolean,
    val inlineCreateEnabled: Boolean
)

/*
 * Holds one stored board issue as SQLDelight maps it. Numbers, strings and booleans go straight to
 * columns, while nine object, list or set properties pass through the nested Adapter as String
 * columns.
 */
package com.atlassian.jira.feature.board.impl.`data`.local.db

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardChildMetadata
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardEpic
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardIssueExtraField
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardIssueParent
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardIssuePriority
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardIssueType
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardPerson
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardSubtaskParent
import kotlin.Boolean
import kotlin.Double
import kotlin.Long
import kotlin.String
import kotlin.collections.List
import kotlin.collections.Set

/**
 * Seven of the adapted properties are nullable: assignee, epic, parent, childMetadata,
 * subTaskParent, priority and extraFields. issueType and labels are always present. cardColor,
 * storyPoints, dueDate and the other nullable scalars need no adapter.
 */
public data class DbBoardIssue(
  public val id: String,
  public val columnId: String,
  public val issueOrder: Long,
  public val issueId: Long,
  public val key: String,
  public val summary: String,
  public val issueType: DbBoardIssueType,
  public val projectId: String,
  public val statusId: String,
  public val flagged: Boolean,
  public val assignee: DbBoardPerson?,
  public val epic: DbBoardEpic?,
  public val storyPoints: Double?,
  public val estimation: String?,
  public val parent: DbBoardIssueParent?,
  public val childMetadata: DbBoardChildMetadata?,
  public val subTaskParent: DbBoardSubtaskParent?,
  public val labels: Set<String>,
  public val cardColor: Long?,
  public val priority: DbBoardIssuePriority?,
  public val dueDate: String?,
  public val daysInColumn: Long?,
  public val isDone: Boolean?,
  public val devStatus: String?,
  public val extraFields: List<DbBoardIssueExtraField>?,
  public val sprintId: String?,
  public val isNextGen: Boolean,
) {
  /**
   * Adapters take the non-null type, so a nullable column is decoded only when it holds a value.
   * An issue with no assignee reads back with assignee null, and assigneeAdapter is never called
   * for it.
   */
  public class Adapter(
    public val issueTypeAdapter: ColumnAdapter<DbBoardIssueType, String>,
    public val assigneeAdapter: ColumnAdapter<DbBoardPerson, String>,
    public val epicAdapter: ColumnAdapter<DbBoardEpic, String>,
    public val parentAdapter: ColumnAdapter<DbBoardIssueParent, String>,
    public val childMetadataAdapter: ColumnAdapter<DbBoardChildMetadata, String>,
    public val subTaskParentAdapter: ColumnAdapter<DbBoardSubtaskParent, String>,
    public val labelsAdapter: ColumnAdapter<Set<String>, String>,
    public val priorityAdapter: ColumnAdapter<DbBoardIssuePriority, String>,
    public val extraFieldsAdapter: ColumnAdapter<List<DbBoardIssueExtraField>, String>,
  )
}

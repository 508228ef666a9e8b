/*
 * Holds one stored board as SQLDelight reads and writes it. Properties whose types SQLite keeps
 * directly (Long, String and Boolean) map to columns as they are. The timestamp, the board type
 * and every list, set or object property pass through a ColumnAdapter from the nested Adapter.
 * Because it is a data class, two rows with equal values compare equal and can be copied with
 * changes.
 */
package com.atlassian.jira.feature.board.impl.`data`.local.db

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.features.board.`data`.DbBoardSwimlane
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardEpicIssue
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardFeature
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardIssueParent
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardIssueType
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardPerson
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardProject
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardQuickFilterInfo
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardSprint
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardSubtaskParent
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardType
import com.atlassian.android.jira.core.features.board.`data`.local.DbCapability
import com.atlassian.android.jira.core.features.board.`data`.local.DbSwimlaneInfo
import kotlin.Boolean
import kotlin.Long
import kotlin.String
import kotlin.collections.List
import kotlin.collections.Set
import org.joda.time.DateTime

/**
 * Of the 25 properties, 17 need an adapter. The other eight are plain Long, String or Boolean
 * values, and of those only rankingCustomField and sprintCustomField may be null.
 */
public data class DbBoard(
  public val id: Long,
  public val timestamp: DateTime,
  public val type: DbBoardType,
  public val name: String,
  public val moduleKey: String,
  public val isRankable: Boolean,
  public val rankingCustomField: String?,
  public val sprintCustomField: String?,
  public val people: List<DbBoardPerson>,
  public val projects: List<DbBoardProject>,
  public val boardSprints: List<DbBoardSprint>,
  public val quickFilterInfoList: List<DbBoardQuickFilterInfo>,
  public val activeSprintFilters: List<Long>,
  public val activeQuickFilters: List<Long>,
  public val issueTypes: List<DbBoardIssueType>,
  public val canEdit: Boolean,
  public val capabilities: List<DbCapability>,
  public val features: List<DbBoardFeature>,
  public val swimlaneInfo: DbSwimlaneInfo,
  public val swimlanes: List<DbBoardSwimlane>,
  public val issueParents: List<DbBoardIssueParent>,
  public val subTaskParents: List<DbBoardSubtaskParent>,
  public val epicIssues: List<DbBoardEpicIssue>,
  public val labels: Set<String>,
  public val inlineColumnEdit: Boolean,
) {
  /**
   * Each adapter decodes a column on read and encodes it on write. The timestamp becomes a Long
   * column and every other adapted value becomes a String. For example, activeSprintFilters [3, 7]
   * is a List<Long> stored as one text value, and activeSprintFiltersAdapter decides its format.
   * Swapping an adapter changes what existing rows must hold to be read back.
   */
  public class Adapter(
    public val timestampAdapter: ColumnAdapter<DateTime, Long>,
    public val typeAdapter: ColumnAdapter<DbBoardType, String>,
    public val peopleAdapter: ColumnAdapter<List<DbBoardPerson>, String>,
    public val projectsAdapter: ColumnAdapter<List<DbBoardProject>, String>,
    public val boardSprintsAdapter: ColumnAdapter<List<DbBoardSprint>, String>,
    public val quickFilterInfoListAdapter: ColumnAdapter<List<DbBoardQuickFilterInfo>, String>,
    public val activeSprintFiltersAdapter: ColumnAdapter<List<Long>, String>,
    public val activeQuickFiltersAdapter: ColumnAdapter<List<Long>, String>,
    public val issueTypesAdapter: ColumnAdapter<List<DbBoardIssueType>, String>,
    public val capabilitiesAdapter: ColumnAdapter<List<DbCapability>, String>,
    public val featuresAdapter: ColumnAdapter<List<DbBoardFeature>, String>,
    public val swimlaneInfoAdapter: ColumnAdapter<DbSwimlaneInfo, String>,
    public val swimlanesAdapter: ColumnAdapter<List<DbBoardSwimlane>, String>,
    public val issueParentsAdapter: ColumnAdapter<List<DbBoardIssueParent>, String>,
    public val subTaskParentsAdapter: ColumnAdapter<List<DbBoardSubtaskParent>, String>,
    public val epicIssuesAdapter: ColumnAdapter<List<DbBoardEpicIssue>, String>,
    public val labelsAdapter: ColumnAdapter<Set<String>, String>,
  )
}

/*
 * A stored backlog issue as one flat row: the issue's own fields beside copies of its type,
 * project, epic, status and assignee. Epic, assignee and estimation columns are nullable, so an
 * issue without them still fits in one row.
 */
package com.atlassian.jira.feature.backlog.impl.`data`.local.db

import app.cash.sqldelight.ColumnAdapter
import kotlin.Boolean
import kotlin.Double
import kotlin.Long
import kotlin.String
import kotlin.collections.Set

public data class DbBacklogIssue(
  public val id: Long,
  public val key: String,
  public val summary: String?,
  public val priorityIconUrl: String?,
  public val issueTypeId: Long,
  public val issueTypeName: String,
  public val issueTypeIsSubtask: Boolean,
  public val issueTypeIcon: String?,
  public val projectId: Long,
  public val projectName: String,
  public val projectKey: String,
  public val projectAvatar: String?,
  public val projectProjectType: String,
  public val epicId: Long?,
  public val epicKey: String?,
  public val epicName: String?,
  public val epicColor: String?,
  public val statusId: Long,
  public val statusName: String,
  public val statusCategory: String,
  public val assigneeAccountId: String?,
  public val assigneeName: String?,
  public val assigneeProfilePicture: String?,
  public val estimation: Double?,
  public val labels: Set<String>,
) {
  /**
   * Converts the label set to and from one text column, since the row holds a String there.
   */
  public class Adapter(
    public val labelsAdapter: ColumnAdapter<Set<String>, String>,
  )
}

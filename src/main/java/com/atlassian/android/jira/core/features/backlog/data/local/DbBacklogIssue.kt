/*
 * Room entity holding one backlog issue per row of jira_backlog_issue. Each nested object is
 * flattened into columns under its own prefix. The label set is stored as one text column through
 * DbBacklogIssueTypeConverters.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(
    tableName = "jira_backlog_issue",
    indices = [Index("id")]
)
@TypeConverters(
    DbBacklogIssueTypeConverters::class
)
data class DbBacklogIssue(
    @PrimaryKey
    val id: Long,
    val key: String,
    val summary: String?,
    @Embedded(prefix = "priority_")
    val priority: DbBacklogPriority?,
    @Embedded(prefix = "issue_type_")
    val issueType: DbBacklogIssueType,
    @Embedded(prefix = "issue_project_")
    val project: DbBacklogIssueProject,
    @Embedded(prefix = "epic_")
    val epic: DbBacklogIssueEpic?,
    @Embedded(prefix = "status_")
    val status: DbBacklogIssueStatus,
    @Embedded(prefix = "assignee_")
    val assignee: DbBacklogIssueAssignee?,
    val estimation: Double?,
    val labels: Set<String>
)

/*
 * Bundles one stored backlog with its sprints, backlog issues and board issues.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbCompleteBacklog(
  val backlog: DbBacklog,

  val sprints: List<DbSprintWithIssues>,

  val backlogIssues: List<DbBacklogIssue>,

  val boardIssues: List<DbBacklogIssue>
)

/*
 * Pairs one stored sprint with the backlog issue rows that belong to it.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbSprintWithIssues(
  val sprint: DbSprint,

  val issues: List<DbBacklogIssue>
)

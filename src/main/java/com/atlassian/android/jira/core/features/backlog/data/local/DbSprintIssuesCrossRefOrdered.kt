/*
 * Plain pair of sprint and issue ids, without the order column of the join row.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbSprintIssuesCrossRefOrdered(
  val sprintId: Long,
  val issueId: Long
)

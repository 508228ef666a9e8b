package com.atlassian.android.jira.core.features.backlog.data.local

/**
 * Links one issue to one sprint and carries an order value for that link.
 */
data class DbSprintIssuesCrossRef(
  @JvmField val sprintId: Long,
  val order: Long,
  val issueId: Long
)

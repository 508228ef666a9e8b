/*
 * One kept stakeholder of one issue; id is the only column that may be null.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.`data`.local

public data class DbIssueStakeholder(
  public val issueId: Long,
  public val fullName: String,
  public val ari: String,
  public val avatarUrl: String,
  public val timestamp: String,
  public val id: String?,
)

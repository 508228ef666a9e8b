package com.atlassian.jira.jwm.summarytab.impl.data.local.db

import app.cash.sqldelight.ColumnAdapter

/**
 * One row of dbJwmSummaryDetails: a project's issue counts, with the counts by status and by
 * priority stored as text.
 */
public data class DbJwmSummaryDetails(
  public val id: Long,
  public val done: Long,
  public val updated: Long,
  public val created: Long,
  public val due: Long,
  public val issuesByStatus: Map<String, Int>,
  public val issuesByPriority: Map<String, Int>,
) {
  public class Adapter(
    public val issuesByStatusAdapter: ColumnAdapter<Map<String, Int>, String>,
    public val issuesByPriorityAdapter: ColumnAdapter<Map<String, Int>, String>,
  )
}

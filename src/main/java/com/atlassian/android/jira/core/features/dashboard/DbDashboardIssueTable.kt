/*
 * Represents a stored dashboard issue table row, pairing its id, total count and last-update value
 * with optional paging info that is kept as text.
 */
package com.atlassian.android.jira.core.features.dashboard

import com.atlassian.android.jira.core.features.dashboards.local.DbPageInfo
import com.squareup.sqldelight.ColumnAdapter

public data class DbDashboardIssueTable(
  public val id: String,
  public val totalCount: Long,
  public val lastUpdated: Long,
  public val pageInfo: DbPageInfo?
) {
  public override fun toString(): String = """
  |DbDashboardIssueTable [
  |  id: $id
  |  totalCount: $totalCount
  |  lastUpdated: $lastUpdated
  |  pageInfo: $pageInfo
  |]
  """.trimMargin()

  /**
   * Supplies the converter between DbPageInfo and the string column for the nullable pageInfo
   * field.
   */
  public class Adapter(
    public val pageInfoAdapter: ColumnAdapter<DbPageInfo, String>
  )
}

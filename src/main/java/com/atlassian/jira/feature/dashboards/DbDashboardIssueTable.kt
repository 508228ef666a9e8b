/*
 * Holds one dbDashboardIssueTable row. Its Adapter carries the converter that stores the optional
 * page info as a String column and reads it back.
 */
package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.features.dashboards.local.DbPageInfo
import kotlin.Long
import kotlin.String

public data class DbDashboardIssueTable(
  public val id: String,
  public val totalCount: Long,
  public val lastUpdated: Long,
  public val pageInfo: DbPageInfo?,
  public val filterName: String?,
) {
  public class Adapter(
    public val pageInfoAdapter: ColumnAdapter<DbPageInfo, String>,
  )
}

/*
 * Holds one node row, linked to its issue table by issueTableId. Its Adapter converts the node's
 * field list to a single String column and back.
 */
package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.features.dashboards.local.DbDashboardIssueTableField
import kotlin.Long
import kotlin.String
import kotlin.collections.List

public data class DbDashboardIssueTableNode(
  public val id: String,
  public val issueId: Long,
  public val issueTableId: String,
  public val fields: List<DbDashboardIssueTableField>,
) {
  public class Adapter(
    public val fieldsAdapter: ColumnAdapter<List<DbDashboardIssueTableField>, String>,
  )
}

/*
 * Represents one issue row that belongs to an issue table through issueTableId, whose whole field
 * list is stored in a single text column by the nested adapter.
 */
package com.atlassian.android.jira.core.features.dashboard

import com.atlassian.android.jira.core.features.dashboards.local.DbDashboardIssueTableField
import com.squareup.sqldelight.ColumnAdapter

public data class DbDashboardIssueTableNode(
  public val id: String,
  public val issueId: Long,
  public val issueTableId: String,
  public val fields: List<DbDashboardIssueTableField>
) {
  public override fun toString(): String = """
  |DbDashboardIssueTableNode [
  |  id: $id
  |  issueId: $issueId
  |  issueTableId: $issueTableId
  |  fields: $fields
  |]
  """.trimMargin()

  /**
   * Encodes and decodes the entire field list as one string value.
   */
  public class Adapter(
    public val fieldsAdapter: ColumnAdapter<List<DbDashboardIssueTableField>, String>
  )
}

/*
 * Node id, its FieldType and string data, stored in lists as one JSON column.
 */
package com.atlassian.android.jira.core.features.dashboards.local

data class DbDashboardIssueTableField(
  val nodeId: String,
  val fieldType: FieldType,
  val data: String
)

/*
 * Row, column, module id and item type, kept together in one JSON column.
 */
package com.atlassian.android.jira.core.features.dashboards.local

data class DbInfo(
  val row: Int,
  val column: Int,
  val moduleIdentifier: String,
  val dashboardItemType: DashboardItemType
)

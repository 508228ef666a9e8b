/*
 * Holds one cached dashboard row: its id and the total count stored alongside it.
 */
package com.atlassian.android.jira.core.features.dashboard

public data class DbDashboard(
  public val dashboardId: String,
  public val totalCount: Int
) {
  public override fun toString(): String = """
  |DbDashboard [
  |  dashboardId: $dashboardId
  |  totalCount: $totalCount
  |]
  """.trimMargin()
}

/*
 * Represents a stored node row with a title, linked to its owning dashboard by dashboardId.
 */
package com.atlassian.android.jira.core.features.dashboard

public data class DbNode(
  public val nodeId: String,
  public val title: String,
  public val dashboardId: String
) {
  public override fun toString(): String = """
  |DbNode [
  |  nodeId: $nodeId
  |  title: $title
  |  dashboardId: $dashboardId
  |]
  """.trimMargin()
}

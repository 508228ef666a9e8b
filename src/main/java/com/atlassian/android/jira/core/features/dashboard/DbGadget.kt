/*
 * Represents a stored gadget row, tied to a node through nodeId, whose non-null info value is
 * written to and read from a text column by the nested adapter.
 */
package com.atlassian.android.jira.core.features.dashboard

import com.atlassian.android.jira.core.features.dashboards.local.DbInfo
import app.cash.sqldelight.ColumnAdapter

public data class DbGadget(
  public val gadgetId: String,
  public val title: String,
  public val nodeId: String,
  public val info: DbInfo
) {
  public override fun toString(): String = """
  |DbGadget [
  |  gadgetId: $gadgetId
  |  title: $title
  |  nodeId: $nodeId
  |  info: $info
  |]
  """.trimMargin()

  public class Adapter(
    public val infoAdapter: ColumnAdapter<DbInfo, String>
  )
}

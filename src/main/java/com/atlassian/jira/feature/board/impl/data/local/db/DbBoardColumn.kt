/*
 * Holds one stored board column. Only its two list properties, statusIds and statuses, are kept as
 * String columns through the nested Adapter.
 */
package com.atlassian.jira.feature.board.impl.`data`.local.db

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.android.jira.core.features.board.`data`.local.DbBoardStatus
import kotlin.Boolean
import kotlin.Long
import kotlin.String
import kotlin.collections.List

/**
 * columnId, maxLimit and minLimit may be null; the rest are required.
 */
public data class DbBoardColumn(
  public val id: String,
  public val boardId: Long,
  public val columnOrder: Long,
  public val columnId: Long?,
  public val name: String,
  public val statusIds: List<String>,
  public val statuses: List<DbBoardStatus>,
  public val maxLimit: Long?,
  public val minLimit: Long?,
  public val isInitial: Boolean,
) {
  public class Adapter(
    public val statusIdsAdapter: ColumnAdapter<List<String>, String>,
    public val statusesAdapter: ColumnAdapter<List<DbBoardStatus>, String>,
  )
}

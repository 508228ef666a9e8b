/*
 * Binds an issue's full-details flag, key, received date and nullable parent id at indices 1 to 4,
 * with the issue id last at index 5.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplUpsertIssue1(
  private val hasFullDetails: Boolean,
  private val key: String,
  private val receivedDate: String,
  private val parentIssueId: Long?,
  private val id: Long
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    // true binds 1 and false binds 0.
    sqlPreparedStatement.bindLong(1, if (hasFullDetails) 1L else 0L)
    sqlPreparedStatement.bindString(2, key)
    sqlPreparedStatement.bindString(3, receivedDate)
    sqlPreparedStatement.bindLong(4, parentIssueId)
    // Here id is last, but DbIssueQueriesImplUpsertIssue2 puts it first, so the two binders are
    // not interchangeable.
    sqlPreparedStatement.bindLong(5, id)
  }
}

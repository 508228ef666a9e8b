/*
 * Supplies five values to a SQLDelight prepared statement. The issue id is at index 1, followed by
 * the full-details flag, the key, the received date and the nullable parent id.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplPartialUpsertIssue2(
  private val id: Long,
  private val hasFullDetails: Boolean,
  private val key: String,
  private val receivedDate: String,
  private val parentIssueId: Long?
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    sqlPreparedStatement.bindLong(1, id)
    // The flag is written with bindLong, so true binds 1 and false binds 0.
    sqlPreparedStatement.bindLong(2, if (hasFullDetails) 1L else 0L)
    sqlPreparedStatement.bindString(3, key)
    sqlPreparedStatement.bindString(4, receivedDate)
    sqlPreparedStatement.bindLong(5, parentIssueId)
  }
}

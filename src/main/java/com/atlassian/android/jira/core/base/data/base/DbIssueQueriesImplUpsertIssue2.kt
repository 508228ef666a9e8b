/*
 * Binds the same five issue values as DbIssueQueriesImplUpsertIssue1 but with the id first,
 * matching the order used by DbIssueQueriesImplPartialUpsertIssue2.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplUpsertIssue2(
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

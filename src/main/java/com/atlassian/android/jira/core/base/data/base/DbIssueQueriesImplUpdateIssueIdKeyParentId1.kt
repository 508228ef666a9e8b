/*
 * Binds a key, a nullable parent issue id and an issue id at indices 1 to 3, in the same order as
 * DbIssueQueriesImplPartialUpsertIssue1 binds them.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplUpdateIssueIdKeyParentId1(
  private val key: String,
  private val parentIssueId: Long?,
  private val id: Long
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    sqlPreparedStatement.bindString(1, key)
    sqlPreparedStatement.bindLong(2, parentIssueId)
    sqlPreparedStatement.bindLong(3, id)
  }
}

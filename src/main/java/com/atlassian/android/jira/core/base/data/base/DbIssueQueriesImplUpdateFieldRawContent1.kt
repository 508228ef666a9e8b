/*
 * Binds the raw content at index 1, ahead of the nullable issue id and the key at indices 2 and 3
 * of a SQLDelight prepared statement.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplUpdateFieldRawContent1(
  private val rawContent: String,
  private val issueId: Long?,
  private val key: String
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    sqlPreparedStatement.bindString(1, rawContent)
    sqlPreparedStatement.bindLong(2, issueId)
    sqlPreparedStatement.bindString(3, key)
  }
}

/*
 * Binds nine values for an issue field into a SQLDelight prepared statement, in the fixed order
 * issue id, key, raw content, project id, issue type id, operations, received date, title and
 * string id. Only the operations list is transformed first, and the string id comes last at index
 * 9.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplPartialUpsertIssueField1(
  private val issueId: Long?,
  private val key: String,
  private val rawContent: String,
  private val projectId: Long?,
  private val issueTypeId: Long?,
  private val queries: DbIssueQueriesImpl,
  private val operations: List<String>,
  private val receivedDate: String,
  private val title: String,
  private val id: String
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    sqlPreparedStatement.bindLong(1, issueId)
    sqlPreparedStatement.bindString(2, key)
    sqlPreparedStatement.bindString(3, rawContent)
    sqlPreparedStatement.bindLong(4, projectId)
    sqlPreparedStatement.bindLong(5, issueTypeId)
    // The operations list cannot be bound as a list, so the operationsAdapter on queries.database
    // turns it into a single String first.
    sqlPreparedStatement.bindString(6,
        queries.database.dbIssueFieldAdapter.operationsAdapter.encode(operations))
    sqlPreparedStatement.bindString(7, receivedDate)
    sqlPreparedStatement.bindString(8, title)
    sqlPreparedStatement.bindString(9, id)
  }
}

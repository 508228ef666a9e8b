/*
 * Binds an attachment row to a SQLDelight prepared statement at indices 1 to 5. In order, these
 * are the owning issue id, a content URI, the file name, the author and the creation date.
 */
package com.atlassian.android.jira.core.base.data.base

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplWriteAttachment1(
  private val issueId: Long,
  private val contentUri: String,
  private val filename: String,
  private val author: String,
  private val creationDate: String
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    // issueId is a non-null Long here, unlike the nullable issue ids taken by the field binders.
    sqlPreparedStatement.bindLong(1, issueId)
    sqlPreparedStatement.bindString(2, contentUri)
    sqlPreparedStatement.bindString(3, filename)
    sqlPreparedStatement.bindString(4, author)
    sqlPreparedStatement.bindString(5, creationDate)
  }
}

/*
 * Fills eleven placeholders of a SQLDelight prepared statement with an issue field's data,
 * starting with its string id. The action type and the operations list go through the adapters
 * held by queries.database before binding. The Int field type is widened to Long.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldActionType
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplPartialUpsertIssueField2(
  private val id: String,
  private val issueId: Long?,
  private val key: String,
  private val rawContent: String,
  private val projectId: Long?,
  private val issueTypeId: Long?,
  private val receivedDate: String,
  private val queries: DbIssueQueriesImpl,
  private val actionType: DbIssueFieldActionType,
  private val operations: List<String>,
  private val fieldType: Int,
  private val title: String
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    sqlPreparedStatement.bindString(1, id)
    sqlPreparedStatement.bindLong(2, issueId)
    sqlPreparedStatement.bindString(3, key)
    sqlPreparedStatement.bindString(4, rawContent)
    sqlPreparedStatement.bindLong(5, projectId)
    sqlPreparedStatement.bindLong(6, issueTypeId)
    sqlPreparedStatement.bindString(7, receivedDate)
    // The actionTypeAdapter turns the DbIssueFieldActionType into the String form that is bound at
    // index 8.
    sqlPreparedStatement.bindString(8,
        queries.database.dbIssueFieldAdapter.actionTypeAdapter.encode(actionType))
    sqlPreparedStatement.bindString(9,
        queries.database.dbIssueFieldAdapter.operationsAdapter.encode(operations))
    // fieldType is an Int but bindLong takes a Long, so it is widened; a value of 3 binds as 3L.
    sqlPreparedStatement.bindLong(10, fieldType.toLong())
    sqlPreparedStatement.bindString(11, title)
  }
}

/*
 * Binds twenty-one properties of a DbIssueField into a SQLDelight prepared statement at indices 1
 * to 21. Strings and longs are read straight from the object, and booleans become 1 or 0. The
 * action type and the operations list are encoded through the adapters on queries.database.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplWriteIssueField1(
  private val dbIssueField: DbIssueField,
  private val queries: DbIssueQueriesImpl
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    sqlPreparedStatement.bindString(1, dbIssueField.id)
    sqlPreparedStatement.bindLong(2, dbIssueField.issueId)
    sqlPreparedStatement.bindString(3, dbIssueField.key)
    // Going through the shared actionTypeAdapter gives the action type the same String form that
    // DbIssueQueriesImplPartialUpsertIssueField2 binds.
    sqlPreparedStatement.bindString(4,
        queries.database.dbIssueFieldAdapter.actionTypeAdapter.encode(dbIssueField.actionType))
    // Indices 5 to 7 hold three flags as integers; for example, isRequired false, hasDefault true
    // and isEditable true bind 0, 1, 1.
    sqlPreparedStatement.bindLong(5, if (dbIssueField.isRequired) 1L else 0L)
    sqlPreparedStatement.bindLong(6, if (dbIssueField.hasDefault) 1L else 0L)
    sqlPreparedStatement.bindLong(7, if (dbIssueField.isEditable) 1L else 0L)
    sqlPreparedStatement.bindString(8, dbIssueField.title)
    sqlPreparedStatement.bindString(9,
        queries.database.dbIssueFieldAdapter.operationsAdapter.encode(dbIssueField.operations))
    // The Int field type is widened to Long for bindLong.
    sqlPreparedStatement.bindLong(10, dbIssueField.fieldType.toLong())
    sqlPreparedStatement.bindString(11, dbIssueField.originalSchema)
    sqlPreparedStatement.bindString(12, dbIssueField.autocompleteUrl)
    sqlPreparedStatement.bindString(13, dbIssueField.allowedValues)
    sqlPreparedStatement.bindString(14, dbIssueField.rawContent)
    sqlPreparedStatement.bindString(15, dbIssueField.rawRenderedContent)
    sqlPreparedStatement.bindString(16, dbIssueField.rawDefaultValue)
    sqlPreparedStatement.bindLong(17, dbIssueField.projectId)
    sqlPreparedStatement.bindLong(18, dbIssueField.issueTypeId)
    sqlPreparedStatement.bindString(19, dbIssueField.receivedDate)
    // metaDataReceived is stored like the other flags, 1 for true and 0 for false.
    sqlPreparedStatement.bindLong(20, if (dbIssueField.metaDataReceived) 1L else 0L)
    sqlPreparedStatement.bindString(21, dbIssueField.configuration)
  }
}

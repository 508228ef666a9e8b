/*
 * Binds a DbTransitionField to a SQLDelight prepared statement at indices 1 to 10. It is
 * identified by issue id and transition id first, then its own key, name and settings follow, and
 * fieldOrder is bound last.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbTransitionField
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplWriteTransitionField1(
  private val dbTransitionField: DbTransitionField
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    sqlPreparedStatement.bindLong(1, dbTransitionField.issueId)
    sqlPreparedStatement.bindLong(2, dbTransitionField.transitionId)
    sqlPreparedStatement.bindString(3, dbTransitionField.key)
    sqlPreparedStatement.bindString(4, dbTransitionField.name)
    // isRequired is stored as 1 when true and 0 when false.
    sqlPreparedStatement.bindLong(5, if (dbTransitionField.isRequired) 1L else 0L)
    sqlPreparedStatement.bindString(6, dbTransitionField.allowedValues)
    // fieldTypeId is an Int, widened to Long so that bindLong accepts it.
    sqlPreparedStatement.bindLong(7, dbTransitionField.fieldTypeId.toLong())
    sqlPreparedStatement.bindString(8, dbTransitionField.autocompleteUrl)
    sqlPreparedStatement.bindString(9, dbTransitionField.schemaJson)
    // fieldOrder is passed to bindLong unchanged at the final index 10.
    sqlPreparedStatement.bindLong(10, dbTransitionField.fieldOrder)
  }
}

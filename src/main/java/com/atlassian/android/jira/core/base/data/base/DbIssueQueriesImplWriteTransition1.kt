/*
 * Binds a DbTransition to a SQLDelight prepared statement at indices 1 to 14. The issue id and
 * received date come first, then the transition's own id, name and three flags, and finally seven
 * status and status-category strings.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.local.DbTransition
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DbIssueQueriesImplWriteTransition1(
  private val dbTransition: DbTransition
) : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(sqlPreparedStatement: SqlPreparedStatement) {
    // The issue id and received date come before the transition's own id, which is at index 3.
    sqlPreparedStatement.bindLong(1, dbTransition.issueId)
    sqlPreparedStatement.bindString(2, dbTransition.receivedDate)
    sqlPreparedStatement.bindLong(3, dbTransition.id)
    sqlPreparedStatement.bindString(4, dbTransition.name)
    // hasScreen, isGlobal and isInitial are written as integers at indices 5 to 7; a transition
    // with a screen that is neither global nor initial binds 1, 0, 0.
    sqlPreparedStatement.bindLong(5, if (dbTransition.hasScreen) 1L else 0L)
    sqlPreparedStatement.bindLong(6, if (dbTransition.isGlobal) 1L else 0L)
    sqlPreparedStatement.bindLong(7, if (dbTransition.isInitial) 1L else 0L)
    // Indices 8 to 14 carry the status and its category as text.
    sqlPreparedStatement.bindString(8, dbTransition.statusId)
    sqlPreparedStatement.bindString(9, dbTransition.statusName)
    sqlPreparedStatement.bindString(10, dbTransition.statusDescription)
    sqlPreparedStatement.bindString(11, dbTransition.statusIconUrl)
    sqlPreparedStatement.bindString(12, dbTransition.statusCategoryKey)
    sqlPreparedStatement.bindString(13, dbTransition.statusCategoryColorName)
    sqlPreparedStatement.bindString(14, dbTransition.statusCategoryName)
  }
}

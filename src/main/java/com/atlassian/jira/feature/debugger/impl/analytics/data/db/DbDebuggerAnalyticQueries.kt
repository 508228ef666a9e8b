/*
 * Runs the SQL for the dbDebuggerAnalytic table over a SqlDriver. selectAll reads all seven
 * columns, highest id first, through a mapper. insert writes a row without its id, then tells
 * listeners on the table that it changed.
 */
package com.atlassian.jira.feature.debugger.impl.analytics.`data`.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlin.Any
import kotlin.Long
import kotlin.String

public class DbDebuggerAnalyticQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position, 0 to 6, in SELECT order. The !! is there because the mapper
   * takes non-null values, so reordering the SELECT list would break the mapping.
   */
  public fun <T : Any> selectAll(mapper: (
    id: Long,
    action: String,
    eventType: String,
    actionSubject: String,
    actionSubjectId: String,
    source: String,
    attributes: String,
  ) -> T): Query<T> = Query(1688411305, arrayOf("dbDebuggerAnalytic"), driver,
      "DbDebuggerAnalytic.sq", "selectAll", """
  |SELECT dbDebuggerAnalytic.id, dbDebuggerAnalytic.action, dbDebuggerAnalytic.eventType, dbDebuggerAnalytic.actionSubject, dbDebuggerAnalytic.actionSubjectId, dbDebuggerAnalytic.source, dbDebuggerAnalytic.attributes
  |FROM dbDebuggerAnalytic
  |ORDER BY id DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  /**
   * Default mapper that builds a DbDebuggerAnalytic from the seven columns.
   */
  public fun selectAll(): Query<DbDebuggerAnalytic> = selectAll { id, action, eventType,
      actionSubject, actionSubjectId, source, attributes ->
    DbDebuggerAnalytic(
      id,
      action,
      eventType,
      actionSubject,
      actionSubjectId,
      source,
      attributes
    )
  }

  public fun insert(
    action: String,
    eventType: String,
    actionSubject: String,
    actionSubjectId: String,
    source: String,
    attributes: String,
  ) {
    // The same number given to execute is passed again to notifyQueries below; the 6 is the count
    // of bound parameters.
    driver.execute(-1974226357, """
        |INSERT INTO dbDebuggerAnalytic(action, eventType, actionSubject, actionSubjectId, source, attributes)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          // Bind indexes start at 0 and follow the column list of the INSERT.
          bindString(0, action)
          bindString(1, eventType)
          bindString(2, actionSubject)
          bindString(3, actionSubjectId)
          bindString(4, source)
          bindString(5, attributes)
        }
    // Emitting the table name tells listeners of queries on dbDebuggerAnalytic, such as selectAll,
    // that their results may have changed.
    notifyQueries(-1974226357) { emit ->
      emit("dbDebuggerAnalytic")
    }
  }
}

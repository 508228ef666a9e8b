/*
 * Runs the SQL for the recorded network calls. insert adds a row and then notifies the listeners
 * of dbDebuggerNetwork so that live queries run again. selectAll reads every row back, highest id
 * first.
 */
package com.atlassian.jira.feature.debugger.impl.network.data.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlin.Any
import kotlin.Long
import kotlin.String

public class DbDebuggerNetworkQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper form lets a caller build any type from each row. id is read with a non-null
   * assertion, while the other three columns may be null, such as statusCode for a call that ended
   * in an error.
   */
  public fun <T : Any> selectAll(mapper: (
    id: Long,
    method: String?,
    statusCode: Long?,
    dbHttpCallRecord: String?,
  ) -> T): Query<T> = Query(-1357164005, arrayOf("dbDebuggerNetwork"), driver,
      "DbDebuggerNetwork.sq", "selectAll", """
  |SELECT dbDebuggerNetwork.id, dbDebuggerNetwork.method, dbDebuggerNetwork.statusCode, dbDebuggerNetwork.dbHttpCallRecord
  |FROM dbDebuggerNetwork
  |ORDER BY id DESC
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3)
    )
  }

  public fun selectAll(): Query<DbDebuggerNetwork> = selectAll { id, method, statusCode,
      dbHttpCallRecord ->
    DbDebuggerNetwork(
      id,
      method,
      statusCode,
      dbHttpCallRecord
    )
  }

  /**
   * No id is bound, so the table assigns one. The three parameters are bound at indices 0 to 2, in
   * column order.
   */
  public fun insert(
    method: String?,
    statusCode: Long?,
    dbHttpCallRecord: String?,
  ) {
    driver.execute(-1043621287, """
        |INSERT INTO dbDebuggerNetwork(method, statusCode, dbHttpCallRecord)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, method)
          bindLong(1, statusCode)
          bindString(2, dbHttpCallRecord)
        }
    notifyQueries(-1043621287) { emit ->
      emit("dbDebuggerNetwork")
    }
  }
}

/*
 * Reads and writes dev info rows through a SqlDriver. selectDevInfo returns a Query that runs its
 * SELECT by issue id each time it is executed and maps the four columns in order. insertDevInfo
 * writes a row, replacing any conflicting row, and then notifies listeners of the dbDevInfo table.
 * That notification is what makes registered selectDevInfo queries run again.
 */
package com.atlassian.android.jira.core.features.issue.common.field.devinfo

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class DbDevInfoQueries(driver: SqlDriver) : TransacterImpl(driver) {
  /**
   * Cursor column positions follow the SELECT list order, and the non-null assertions throw if a
   * column is null.
   */
  fun <T : Any> selectDevInfo(issueId: Long, mapper: (
    issueId: Long,
    authorizedInstancesJson: String,
    unauthorizedInstancesJson: String,
    timestamp: String
  ) -> T): Query<T> = SelectDevInfoQuery(issueId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  fun selectDevInfo(issueId: Long): Query<DbDevInfo> = selectDevInfo(issueId) { issueId_, authorizedInstancesJson, unauthorizedInstancesJson, timestamp ->
    DbDevInfo(
      issueId_,
      authorizedInstancesJson,
      unauthorizedInstancesJson,
      timestamp
    )
  }

  fun insertDevInfo(dbDevInfo: DbDevInfo) {
    // Bind indexes start at zero and follow the order of the column list.
    driver.execute(-779245350, """INSERT OR REPLACE INTO dbDevInfo (issueId, authorizedInstancesJson, unauthorizedInstancesJson, timestamp) VALUES (?, ?, ?, ?)""", 4) {
      bindLong(0, dbDevInfo.issueId)
      bindString(1, dbDevInfo.authorizedInstancesJson)
      bindString(2, dbDevInfo.unauthorizedInstancesJson)
      bindString(3, dbDevInfo.timestamp)
    }
    // Passes the same identifier as the statement above and names the table, so only listeners
    // registered on dbDevInfo are told to refresh.
    notifyQueries(-779245350) { emit ->
      emit("dbDevInfo")
    }
  }

  private inner class SelectDevInfoQuery<out T : Any>(
    val issueId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Listeners register under the dbDevInfo table name, the same name that insertDevInfo emits.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("dbDevInfo", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbDevInfo", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(455718199, """SELECT dbDevInfo.issueId, dbDevInfo.authorizedInstancesJson, dbDevInfo.unauthorizedInstancesJson, dbDevInfo.timestamp FROM dbDevInfo WHERE issueId = ?""", mapper, 1) {
      bindLong(0, issueId)
    }

    override fun toString(): String = "DbDevInfo.sq:selectDevInfo"
  }
}

/*
 * Runs SQL against the dbIssueSearch table through a SqlDriver: one parameterised select by
 * searchId and three writes. Each write calls notifyQueries with the table name after it executes,
 * and GetIssueSearchQuery registers its listeners under that same name, so observers of a search
 * query are told to re-run it after any delete or insert on the table. Reads map cursor columns by
 * position into either caller-supplied objects or DbIssueSearch.
 */
package com.atlassian.android.jira.core.features.search.data.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class DbIssueSearchQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Columns are read by index 0 to 3 in the order the select lists them, and the non-null
   * assertions throw if any column is null.
   */
  fun <T : Any> getIssueSearch(searchId: String, mapper: (
    _id: Long,
    searchId: String,
    issueId: Long,
    receivedDate: String
  ) -> T): Query<T> = GetIssueSearchQuery(searchId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!
    )
  }

  fun getIssueSearch(searchId: String): Query<DbIssueSearch> = getIssueSearch(searchId) { _id,
      searchId_, issueId, receivedDate ->
    DbIssueSearch(
      _id,
      searchId_,
      issueId,
      receivedDate
    )
  }

  fun deleteSearchByIssue(issueId: Long) {
    driver.execute(-1779410623, """DELETE FROM dbIssueSearch
  |  WHERE issueId = ?""".trimMargin(), 1) {
      bindLong(0, issueId)
    }
    notifyQueries(-1779410623) { emit ->
      emit("dbIssueSearch")
    }
  }

  fun deleteSearchBySearchId(searchId: String) {
    driver.execute(-1745470597, """DELETE FROM dbIssueSearch
      |    WHERE searchId = ?""".trimMargin(), 1) {
      bindString(0, searchId)
    }
    notifyQueries(-1745470597) { emit ->
      emit("dbIssueSearch")
    }
  }

  fun insertOrReplaceIssueSearch(
    searchId: String,
    issueId: Long,
    receivedDate: String
  ) {
    // _id is sent as NULL; only searchId, issueId and receivedDate come from the arguments, in
    // that bind order.
    driver.execute(-439985481, """INSERT OR REPLACE INTO dbIssueSearch
  |  VALUES (NULL, ?, ?, ?)""".trimMargin(), 3) {
      bindString(0, searchId)
      bindLong(1, issueId)
      bindString(2, receivedDate)
    }
    notifyQueries(-439985481) { emit ->
      emit("dbIssueSearch")
    }
  }

  private inner class GetIssueSearchQuery<out T : Any>(
    val searchId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbIssueSearch", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbIssueSearch", listener = listener)
    }

    /**
     * Each execution rebinds the stored searchId, so a query re-run after a notification keeps the
     * same filter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1816268231, """|SELECT dbIssueSearch._id, dbIssueSearch.searchId, dbIssueSearch.issueId, dbIssueSearch.receivedDate FROM dbIssueSearch
    |  WHERE searchId = ?""".trimMargin(), mapper, 1) {
      bindString(0, searchId)
    }

    override fun toString(): String = "DbIssueSearch.sq:getIssueSearch"
  }
}

/*
 * Links search ids to issue ids, storing a received date with each link. getIssueSearch returns a
 * lazy GetIssueSearchQuery that keeps its searchId and binds it each time it executes. Rows can be
 * deleted by issue or by search, and inserted or replaced. Each write then notifies every query
 * registered in the getIssueSearch list, so a live search query re-runs whichever searchId the
 * write touched.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearch
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbIssueSearchQueriesImpl(
  private val database: AuthenticatedDelightDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbIssueSearchQueries {
  /**
   * Every GetIssueSearchQuery registers here, and each write method notifies all of them.
   */
  internal val getIssueSearch: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns 0 to 3 by position. Each one is asserted non-null, so a null in any column
   * throws.
   */
  override fun <T : Any> getIssueSearch(searchId: String, mapper: (
    id: Long,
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

  override fun getIssueSearch(searchId: String): Query<DbIssueSearch> = getIssueSearch(searchId) {
      // The lambda parameter is named searchId_ so it does not shadow the function's searchId
      // argument.
      id, searchId_, issueId, receivedDate ->
    DbIssueSearch(
      id,
      searchId_,
      issueId,
      receivedDate
    )
  }

  /**
   * Removes the issue from every search it appears in, not just one.
   */
  override fun deleteSearchByIssue(issueId: Long) {
    driver.execute(-1779410623, """
        |DELETE FROM dbIssueSearch
        |  WHERE issueId = ?
        """.trimMargin(), 1) {
      bindLong(1, issueId)
    }
    notifyQueries(-1779410623) { database.dbIssueSearchQueries.getIssueSearch }
  }

  override fun deleteSearchBySearchId(searchId: String) {
    driver.execute(-1745470597, """
        |DELETE FROM dbIssueSearch
        |    WHERE searchId = ?
        """.trimMargin(), 1) {
      bindString(1, searchId)
    }
    notifyQueries(-1745470597) { database.dbIssueSearchQueries.getIssueSearch }
  }

  override fun insertOrReplaceIssueSearch(
    searchId: String,
    issueId: Long,
    receivedDate: String
  ) {
    // The first column is given a literal NULL instead of a bound value, so only three parameters
    // are bound, at indexes 1 to 3.
    driver.execute(-439985481, """
        |INSERT OR REPLACE INTO dbIssueSearch
        |  VALUES (NULL, ?, ?, ?)
        """.trimMargin(), 3) {
      bindString(1, searchId)
      bindLong(2, issueId)
      bindString(3, receivedDate)
    }
    notifyQueries(-439985481) { database.dbIssueSearchQueries.getIssueSearch }
  }

  /**
   * Declared inner so it can reach the driver and the getIssueSearch listener list. Passing that
   * list to Query is how this query gets notified by the writes.
   */
  private inner class GetIssueSearchQuery<out T : Any>(
    val searchId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getIssueSearch, mapper) {
    /**
     * Runs on every execution, including re-runs after a notification, so it always binds the
     * searchId captured when the query was built.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1816268231, """
    |SELECT * FROM dbIssueSearch
    |  WHERE searchId = ?
    """.trimMargin(), 1) {
      bindString(1, searchId)
    }

    /**
     * Returns a fixed label naming the source file and query, used instead of the default object
     * description.
     */
    override fun toString(): String = "DbIssueSearch.sq:getIssueSearch"
  }
}

/*
 * Runs SQLDelight statements on the dbIssueStakeholder table: a lazy select of one issue's rows,
 * an insert-or-replace of one row, and a delete of an issue's rows. Each write notifies listeners
 * registered on the table name, which is how an observed select knows to run again.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.`data`.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import kotlin.Any
import kotlin.Long
import kotlin.String

public class DbIssueStakeholderQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position in the SELECT's order, 0 to 5. The !! on the first five throws if
   * such a column holds NULL, while id may be null. Nothing runs until the Query is executed.
   */
  public fun <T : Any> selectByIssueId(issueId: Long, mapper: (
    issueId: Long,
    fullName: String,
    ari: String,
    avatarUrl: String,
    timestamp: String,
    id: String?,
  ) -> T): Query<T> = SelectByIssueIdQuery(issueId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)
    )
  }

  public fun selectByIssueId(issueId: Long): Query<DbIssueStakeholder> = selectByIssueId(issueId) {
      issueId_, fullName, ari, avatarUrl, timestamp, id ->
    DbIssueStakeholder(
      issueId_,
      fullName,
      ari,
      avatarUrl,
      timestamp,
      id
    )
  }

  /**
   * INSERT OR REPLACE makes a row that clashes with an existing key replace it instead of failing.
   */
  public fun insert(dbIssueStakeholder: DbIssueStakeholder) {
    // The last argument, 6, is the number of bound parameters, one per placeholder.
    driver.execute(-1596283712, """
        |INSERT OR REPLACE INTO dbIssueStakeholder (issueId, fullName, ari, avatarUrl, timestamp, id)
        |VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          // Bind indices are 0-based and follow the column list's order.
          bindLong(0, dbIssueStakeholder.issueId)
          bindString(1, dbIssueStakeholder.fullName)
          bindString(2, dbIssueStakeholder.ari)
          bindString(3, dbIssueStakeholder.avatarUrl)
          bindString(4, dbIssueStakeholder.timestamp)
          // A null id is stored as NULL.
          bindString(5, dbIssueStakeholder.id)
        }
    // Listeners on dbIssueStakeholder are told after the insert, so observed selects run again.
    notifyQueries(-1596283712) { emit ->
      emit("dbIssueStakeholder")
    }
  }

  /**
   * Deletes every row of the issue. No matching rows is not an error, and listeners are still
   * told.
   */
  public fun deleteByIssueId(issueId: Long) {
    driver.execute(1021540915, """
        |DELETE FROM dbIssueStakeholder
        |WHERE issueId = ?
        """.trimMargin(), 1) {
          bindLong(0, issueId)
        }
    notifyQueries(1021540915) { emit ->
      emit("dbIssueStakeholder")
    }
  }

  private inner class SelectByIssueIdQuery<out T : Any>(
    public val issueId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listening is per table, not per issue, so a write for any issue notifies this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbIssueStakeholder", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbIssueStakeholder", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-433372210, """
    |SELECT dbIssueStakeholder.issueId, dbIssueStakeholder.fullName, dbIssueStakeholder.ari, dbIssueStakeholder.avatarUrl, dbIssueStakeholder.timestamp, dbIssueStakeholder.id
    |FROM dbIssueStakeholder
    |WHERE issueId = ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, issueId)
    }

    override fun toString(): String = "DbIssueStakeholder.sq:selectByIssueId"
  }
}

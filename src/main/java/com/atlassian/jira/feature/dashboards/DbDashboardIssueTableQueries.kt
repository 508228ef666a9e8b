/*
 * Caches dashboard issue tables and their nodes in SQLite through SQLDelight. Each read returns a
 * Query that runs its SELECT only when executed and registers listeners on the one table it reads.
 * Each write runs its statement through the driver and then calls notifyQueries with the tables it
 * changed, which re-runs every Query listening on them. Page info and field lists pass through the
 * adapters given at construction and are stored as Strings.
 */
package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.android.jira.core.features.dashboards.local.DbDashboardIssueTableField
import com.atlassian.android.jira.core.features.dashboards.local.DbPageInfo
import kotlin.Any
import kotlin.Long
import kotlin.String
import kotlin.collections.List

/**
 * Transactions on the dbDashboardIssueTable and dbDashboardIssueTableNode tables.
 */
public class DbDashboardIssueTableQueries(
  driver: SqlDriver,
  private val dbDashboardIssueTableAdapter: DbDashboardIssueTable.Adapter,
  private val dbDashboardIssueTableNodeAdapter: DbDashboardIssueTableNode.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns 0 to 2 are forced non-null with !!, so a NULL there throws NullPointerException; page
   * info stays null for a NULL column and is decoded otherwise.
   */
  public fun <T : Any> getIssueTable(id: String, mapper: (
    id: String,
    totalCount: Long,
    lastUpdated: Long,
    pageInfo: DbPageInfo?,
    filterName: String?,
  ) -> T): Query<T> = GetIssueTableQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)?.let { dbDashboardIssueTableAdapter.pageInfoAdapter.decode(it) },
      cursor.getString(4)
    )
  }

  public fun getIssueTable(id: String): Query<DbDashboardIssueTable> = getIssueTable(id) { id_,
      totalCount, lastUpdated, pageInfo, filterName ->
    DbDashboardIssueTable(
      id_,
      totalCount,
      lastUpdated,
      pageInfo,
      filterName
    )
  }

  /**
   * The fields column is forced non-null before decoding, so a node stored with NULL fields throws
   * when it is read.
   */
  public fun <T : Any> getNodes(issueTableId: String, mapper: (
    id: String,
    issueId: Long,
    issueTableId: String,
    fields: List<DbDashboardIssueTableField>,
  ) -> T): Query<T> = GetNodesQuery(issueTableId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      dbDashboardIssueTableNodeAdapter.fieldsAdapter.decode(cursor.getString(3)!!)
    )
  }

  public fun getNodes(issueTableId: String): Query<DbDashboardIssueTableNode> =
      getNodes(issueTableId) { id, issueId, issueTableId_, fields ->
    DbDashboardIssueTableNode(
      id,
      issueId,
      issueTableId_,
      fields
    )
  }

  /**
   * INSERT OR REPLACE removes any existing row that conflicts on a unique key before inserting, so
   * a conflicting write overwrites that row instead of failing.
   */
  public fun writeIssueTable(dbDashboardIssueTable: DbDashboardIssueTable) {
    driver.execute(-1012788457, """
        |INSERT OR REPLACE INTO dbDashboardIssueTable (id, totalCount, lastUpdated, pageInfo, filterName)
        |VALUES (?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindString(0, dbDashboardIssueTable.id)
          bindLong(1, dbDashboardIssueTable.totalCount)
          bindLong(2, dbDashboardIssueTable.lastUpdated)
          // A null pageInfo binds NULL, which getIssueTable reads back as null without calling the
          // adapter.
          bindString(3, dbDashboardIssueTable.pageInfo?.let {
              dbDashboardIssueTableAdapter.pageInfoAdapter.encode(it) })
          bindString(4, dbDashboardIssueTable.filterName)
        }
    // Only this table's name is emitted, so getNodes listeners do not re-run after this write.
    notifyQueries(-1012788457) { emit ->
      emit("dbDashboardIssueTable")
    }
  }

  /**
   * Removes the table's row and then every node whose issueTableId equals the same id. The two
   * statements run separately, so they commit together only inside a caller's enclosing
   * transaction.
   */
  public fun deleteIssueTable(id: String) {
    driver.execute(1511665646, """
        |DELETE FROM dbDashboardIssueTable
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    driver.execute(1511665647, """
        |DELETE FROM dbDashboardIssueTableNode
        |WHERE issueTableId = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    // Both names are emitted once, after both deletes, so listeners of getIssueTable and of
    // getNodes each re-run.
    notifyQueries(1373638525) { emit ->
      emit("dbDashboardIssueTable")
      emit("dbDashboardIssueTableNode")
    }
  }

  public fun writeNode(dbDashboardIssueTableNode: DbDashboardIssueTableNode) {
    driver.execute(582688804, """
        |INSERT OR REPLACE INTO dbDashboardIssueTableNode (id, issueId, issueTableId, fields)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(0, dbDashboardIssueTableNode.id)
          bindLong(1, dbDashboardIssueTableNode.issueId)
          bindString(2, dbDashboardIssueTableNode.issueTableId)
          bindString(3,
              dbDashboardIssueTableNodeAdapter.fieldsAdapter.encode(dbDashboardIssueTableNode.fields))
        }
    // Only dbDashboardIssueTableNode is named, so a getIssueTable Query does not re-run after a
    // node write.
    notifyQueries(582688804) { emit ->
      emit("dbDashboardIssueTableNode")
    }
  }

  /**
   * Keeps the id to bind each time the query runs, and listens only on dbDashboardIssueTable.
   */
  private inner class GetIssueTableQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbDashboardIssueTable", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbDashboardIssueTable", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2129650034, """
    |SELECT dbDashboardIssueTable.id, dbDashboardIssueTable.totalCount, dbDashboardIssueTable.lastUpdated, dbDashboardIssueTable.pageInfo, dbDashboardIssueTable.filterName
    |FROM dbDashboardIssueTable
    |WHERE id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "DbDashboardIssueTable.sq:getIssueTable"
  }

  private inner class GetNodesQuery<out T : Any>(
    public val issueTableId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbDashboardIssueTableNode", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbDashboardIssueTableNode", listener = listener)
    }

    /**
     * There is no ORDER BY, so nodes come back in whatever order SQLite returns them; a table with
     * no nodes yields an empty result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1300149512, """
    |SELECT dbDashboardIssueTableNode.id, dbDashboardIssueTableNode.issueId, dbDashboardIssueTableNode.issueTableId, dbDashboardIssueTableNode.fields
    |FROM dbDashboardIssueTableNode
    |WHERE issueTableId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, issueTableId)
    }

    override fun toString(): String = "DbDashboardIssueTable.sq:getNodes"
  }
}

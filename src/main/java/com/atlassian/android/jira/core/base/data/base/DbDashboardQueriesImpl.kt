/*
 * Stores and reads a cached dashboard kept across four tables (dbDashboard, dbNode, dbGadget,
 * dbParameter) through a SqlDriver. Reads return Query objects that sit in one of two listener
 * lists; every write or delete runs a statement and then notifies the lists whose results it may
 * change, so observers re-run their queries. Complex column values go through the adapters held by
 * database, which encode them on write and decode them on read, and optional booleans are stored
 * as 0/1 longs. Each statement passes the same integer identifier to execute and to notifyQueries.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.dashboard.DbDashboard
import com.atlassian.android.jira.core.features.dashboard.DbDashboardQueries
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbNode
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.features.dashboards.local.DbGadgetField
import com.atlassian.android.jira.core.features.dashboards.local.DbInfo
import com.atlassian.android.jira.core.features.dashboards.local.DbSortBy
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbDashboardQueriesImpl(
  private val database: AuthenticatedDelightDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbDashboardQueries {
  /**
   * Listeners for dashboard-row queries; GetDashboardQuery hands this list to its Query
   * superclass, and only deleteDashboard and writeDashboard notify it.
   */
  internal val getDashboard: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Listeners for the joined query; every write and the delete notify this list, because all four
   * tables feed that join.
   */
  internal val getCompleteDashboard: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is the id and column 1 the count, read as a Long and narrowed to Int; a null in
   * either column throws from the non-null assertion.
   */
  override fun <T : Any> getDashboard(id: String, mapper: (dashboardId: String, totalCount: Int) -> T): Query<T> = GetDashboardQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt()
    )
  }

  override fun getDashboard(id: String): Query<DbDashboard> = getDashboard(id) { dashboardId, totalCount ->
    DbDashboard(
      dashboardId,
      totalCount
    )
  }

  /**
   * SELECT * yields 18 columns in table order: dashboard 0-1, node 2-4, gadget 5-8, parameter
   * 9-17; names ending in an underscore are the repeated join columns. Columns 9-17 are nullable
   * because the LEFT JOIN fills them with nulls for a gadget that has no parameter row.
   */
  override fun <T : Any> getCompleteDashboard(id: String, mapper: (
    dashboardId: String,
    totalCount: Int,
    nodeId: String,
    title: String,
    dashboardId_: String,
    gadgetId: String,
    title_: String,
    nodeId_: String,
    info: DbInfo,
    parameterId: String?,
    jql: String?,
    fields: List<DbGadgetField>?,
    gadgetId_: String?,
    sortBy: DbSortBy?,
    parameterType: ParameterType?,
    showTotalWatches: Boolean?,
    showTotalVotes: Boolean?,
    showResolved: Boolean?
  ) -> T): Query<T> = GetCompleteDashboardQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      database.dbGadgetAdapter.infoAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11)?.let { database.dbParameterAdapter.fieldsAdapter.decode(it) },
      cursor.getString(12),
      cursor.getString(13)?.let { database.dbParameterAdapter.sortByAdapter.decode(it) },
      cursor.getString(14)?.let { database.dbParameterAdapter.parameterTypeAdapter.decode(it) },
      cursor.getLong(15)?.let { it == 1L },
      cursor.getLong(16)?.let { it == 1L },
      cursor.getLong(17)?.let { it == 1L }
    )
  }

  /**
   * Each row becomes one result, so a dashboard with 2 nodes of 3 gadgets each gives 6 results,
   * each repeating the dashboard and node fields.
   */
  override fun getCompleteDashboard(id: String): Query<com.atlassian.android.jira.core.features.dashboard.GetCompleteDashboard> = getCompleteDashboard(id) { dashboardId, totalCount, nodeId, title, dashboardId_, gadgetId,
    title_, nodeId_, info, parameterId, jql, fields, gadgetId_, sortBy, parameterType, showTotalWatches,
    showTotalVotes, showResolved ->
    com.atlassian.android.jira.core.features.dashboard.GetCompleteDashboard(
      dashboardId,
      totalCount,
      nodeId,
      title,
      dashboardId_,
      gadgetId,
      title_,
      nodeId_,
      info,
      parameterId,
      jql,
      fields,
      gadgetId_,
      sortBy,
      parameterType,
      showTotalWatches,
      showTotalVotes,
      showResolved
    )
  }

  /**
   * Only the dbDashboard row is removed by this statement; both listener lists are notified.
   */
  override fun deleteDashboard(id: String) {
    driver.execute(-910670655, """DELETE FROM dbDashboard WHERE dashboardId = ?""", 1) {
      bindString(1, id)
    }
    notifyQueries(-910670655) { database.dbDashboardQueries.getDashboard + database.dbDashboardQueries.getCompleteDashboard }
  }

  /**
   * Values bind by position, so their order must match the table's column order; a row that
   * conflicts on a unique key is replaced.
   */
  override fun writeDashboard(dbDashboard: DbDashboard) {
    driver.execute(991705821, """INSERT OR REPLACE INTO dbDashboard VALUES (?, ?)""", 2) {
      bindString(1, dbDashboard.dashboardId)
      bindLong(2, dbDashboard.totalCount.toLong())
    }
    notifyQueries(991705821) { database.dbDashboardQueries.getDashboard + database.dbDashboardQueries.getCompleteDashboard }
  }

  /**
   * getDashboard reads only dbDashboard, so just the joined query's listeners are notified.
   */
  override fun writeNode(dbNode: DbNode) {
    driver.execute(-459172839, """INSERT OR REPLACE INTO dbNode VALUES (?, ?, ?)""", 3) {
      bindString(1, dbNode.nodeId)
      bindString(2, dbNode.title)
      bindString(3, dbNode.dashboardId)
    }
    notifyQueries(-459172839) { database.dbDashboardQueries.getCompleteDashboard }
  }

  override fun writeGadget(dbGadget: DbGadget) {
    driver.execute(903205027, """INSERT OR REPLACE INTO dbGadget VALUES (?, ?, ?, ?)""", 4) {
      bindString(1, dbGadget.gadgetId)
      bindString(2, dbGadget.title)
      bindString(3, dbGadget.nodeId)
      // Info is stored as the adapter's string encoding, which the joined query decodes again at
      // column 8.
      bindString(4, database.dbGadgetAdapter.infoAdapter.encode(dbGadget.info))
    }
    notifyQueries(903205027) { database.dbDashboardQueries.getCompleteDashboard }
  }

  override fun writeParameter(dbParameter: DbParameter) {
    driver.execute(-300940302, """INSERT OR REPLACE INTO dbParameter VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
            9) {
      bindString(1, dbParameter.parameterId)
      bindString(2, dbParameter.jql)
      bindString(3, database.dbParameterAdapter.fieldsAdapter.encode(dbParameter.fields))
      bindString(4, dbParameter.gadgetId)
      // A null optional value makes the let return null, so the column is bound as SQL NULL rather
      // than encoded.
      bindString(5, dbParameter.sortBy?.let { database.dbParameterAdapter.sortByAdapter.encode(it) })
      bindString(6,
              dbParameter.parameterType?.let { database.dbParameterAdapter.parameterTypeAdapter.encode(it) })
      // True is stored as 1 and false as 0; on read, only 1 becomes true and any other stored
      // number becomes false.
      bindLong(7, dbParameter.showTotalWatches?.let { if (it) 1L else 0L })
      bindLong(8, dbParameter.showTotalVotes?.let { if (it) 1L else 0L })
      bindLong(9, dbParameter.showResolved?.let { if (it) 1L else 0L })
    }
    notifyQueries(-300940302) { database.dbDashboardQueries.getCompleteDashboard }
  }

  private inner class GetDashboardQuery<out T : Any>(
    val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getDashboard, mapper) {
    /**
     * The SQL runs again on every execute call, so each result request or notification re-reads
     * the current rows.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1335446714, """SELECT * FROM dbDashboard WHERE dashboardId = ?""", 1) {
      bindString(1, id)
    }

    override fun toString(): String = "DbDashboard.sq:getDashboard"
  }

  private inner class GetCompleteDashboardQuery<out T : Any>(
    val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getCompleteDashboard, mapper) {
    /**
     * The inner joins drop a dashboard with no nodes, and any node with no gadgets, so an existing
     * dashboard can return no rows here; the LEFT JOIN keeps gadgets that have no parameter.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1065492493,
            """SELECT * FROM dbDashboard
      |INNER JOIN dbNode ON dbDashboard.dashboardId == dbNode.dashboardId
      |INNER JOIN dbGadget ON dbGadget.nodeId == dbNode.nodeId
      |LEFT JOIN dbParameter ON dbParameter.gadgetId == dbGadget.gadgetId
      |WHERE dbDashboard.dashboardId = ?""".trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "DbDashboard.sq:getCompleteDashboard"
  }
}

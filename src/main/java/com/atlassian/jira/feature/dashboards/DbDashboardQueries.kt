/*
 * Caches a dashboard as four linked tables: dbNode rows point to a dashboard by dashboardId,
 * dbGadget rows to a node by nodeId, and dbParameter rows to a gadget by gadgetId. Each write
 * function stores one row with INSERT OR REPLACE and then notifies the tables whose Queries should
 * re-run. getCompleteDashboard joins and listens to all four tables, so every write function here
 * re-runs it. Gadget info and the parameter fields, sort and type are stored as Strings through
 * the adapters passed in.
 */
package com.atlassian.jira.feature.dashboards

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.android.jira.core.features.dashboard.DbDashboard
import com.atlassian.android.jira.core.features.dashboard.DbGadget
import com.atlassian.android.jira.core.features.dashboard.DbNode
import com.atlassian.android.jira.core.features.dashboard.DbParameter
import com.atlassian.android.jira.core.features.dashboard.GetCompleteDashboard
import com.atlassian.android.jira.core.features.dashboards.local.DbGadgetField
import com.atlassian.android.jira.core.features.dashboards.local.DbInfo
import com.atlassian.android.jira.core.features.dashboards.local.DbSortBy
import com.atlassian.android.jira.core.features.dashboards.local.ParameterType
import kotlin.Any
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.collections.List

/**
 * Transactions on the dbDashboard table and the dbNode, dbGadget and dbParameter tables that hold
 * a dashboard's nodes, their gadgets and the gadgets' parameters.
 */
public class DbDashboardQueries(
  driver: SqlDriver,
  private val dbGadgetAdapter: DbGadget.Adapter,
  private val dbParameterAdapter: DbParameter.Adapter,
) : TransacterImpl(driver) {
  /**
   * totalCount is read as a Long and narrowed with toInt(), so a stored value outside the Int
   * range would wrap. Values written by writeDashboard come from an Int and survive the round
   * trip.
   */
  public fun <T : Any> getDashboard(id: String, mapper: (dashboardId: String, totalCount: Int) -> T):
      Query<T> = GetDashboardQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt()
    )
  }

  public fun getDashboard(id: String): Query<DbDashboard> = getDashboard(id) { dashboardId,
      totalCount ->
    DbDashboard(
      dashboardId,
      totalCount
    )
  }

  /**
   * The mapper receives one flattened row for each gadget and parameter pair. The inner joins drop
   * a dashboard with no nodes and a node with no gadgets. The left join keeps a gadget with no
   * parameter and fills columns 9 to 17 with null, which is why they are nullable. Example: node A
   * has gadget g1 with parameters p1 and p2 and gadget g2 with none, while node B has no gadgets.
   * The mapper runs three times: g1 with p1, g1 with p2, and g2 with nulls.
   */
  public fun <T : Any> getCompleteDashboard(id: String, mapper: (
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
    showResolved: Boolean?,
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
      dbGadgetAdapter.infoAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11)?.let { dbParameterAdapter.fieldsAdapter.decode(it) },
      cursor.getString(12),
      cursor.getString(13)?.let { dbParameterAdapter.sortByAdapter.decode(it) },
      cursor.getString(14)?.let { dbParameterAdapter.parameterTypeAdapter.decode(it) },
      cursor.getBoolean(15),
      cursor.getBoolean(16),
      cursor.getBoolean(17)
    )
  }

  /**
   * Names ending in an underscore are second copies of joined columns: dashboardId_ is the node's
   * dashboardId, title_ the gadget's title, nodeId_ the gadget's nodeId, and gadgetId_ the
   * parameter's gadgetId, which is null for a gadget with no parameter.
   */
  public fun getCompleteDashboard(id: String): Query<GetCompleteDashboard> =
      getCompleteDashboard(id) { dashboardId, totalCount, nodeId, title, dashboardId_, gadgetId,
      title_, nodeId_, info, parameterId, jql, fields, gadgetId_, sortBy, parameterType,
      showTotalWatches, showTotalVotes, showResolved ->
    GetCompleteDashboard(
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

  public fun writeDashboard(dbDashboard: DbDashboard) {
    driver.execute(991705821, """
        |INSERT OR REPLACE INTO dbDashboard (dashboardId, totalCount)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, dbDashboard.dashboardId)
          bindLong(1, dbDashboard.totalCount.toLong())
        }
    notifyQueries(991705821) { emit ->
      emit("dbDashboard")
    }
  }

  /**
   * The SQL deletes only the dashboard row matching dashboardId; this statement touches no node,
   * gadget or parameter rows.
   */
  public fun deleteDashboard(id: String) {
    driver.execute(-910670655, """
        |DELETE FROM dbDashboard
        |WHERE dashboardId = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    // All four tables are named, so a getCompleteDashboard listener re-runs and finds no rows for
    // this id, because its query starts from dbDashboard.
    notifyQueries(-910670655) { emit ->
      emit("dbDashboard")
      emit("dbGadget")
      emit("dbNode")
      emit("dbParameter")
    }
  }

  public fun writeGadget(dbGadget: DbGadget) {
    driver.execute(903205027, """
        |INSERT OR REPLACE INTO dbGadget (gadgetId, title, nodeId, info)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(0, dbGadget.gadgetId)
          bindString(1, dbGadget.title)
          bindString(2, dbGadget.nodeId)
          bindString(3, dbGadgetAdapter.infoAdapter.encode(dbGadget.info))
        }
    // dbNode and dbDashboard are not named, yet getCompleteDashboard still re-runs because it also
    // listens on dbGadget.
    notifyQueries(903205027) { emit ->
      emit("dbGadget")
      emit("dbParameter")
    }
  }

  public fun writeNode(dbNode: DbNode) {
    driver.execute(-459172839, """
        |INSERT OR REPLACE INTO dbNode (nodeId, title, dashboardId)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, dbNode.nodeId)
          bindString(1, dbNode.title)
          bindString(2, dbNode.dashboardId)
        }
    // dbDashboard is not named, so a getDashboard Query does not re-run after a node write.
    notifyQueries(-459172839) { emit ->
      emit("dbGadget")
      emit("dbNode")
      emit("dbParameter")
    }
  }

  public fun writeParameter(dbParameter: DbParameter) {
    driver.execute(-300940302, """
        |INSERT OR REPLACE INTO dbParameter (parameterId, jql, fields, gadgetId, sortBy, parameterType, showTotalWatches, showTotalVotes, showResolved)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(0, dbParameter.parameterId)
          bindString(1, dbParameter.jql)
          // fields is always encoded here, even though getCompleteDashboard treats the column as
          // nullable for gadgets that have no matching parameter row.
          bindString(2, dbParameterAdapter.fieldsAdapter.encode(dbParameter.fields))
          bindString(3, dbParameter.gadgetId)
          // A null sortBy or parameterType binds NULL without calling its adapter, and reads back
          // as null the same way.
          bindString(4, dbParameter.sortBy?.let { dbParameterAdapter.sortByAdapter.encode(it) })
          bindString(5, dbParameter.parameterType?.let {
              dbParameterAdapter.parameterTypeAdapter.encode(it) })
          // The three flags are bound with bindBoolean and read back with getBoolean at positions
          // 15 to 17 of getCompleteDashboard.
          bindBoolean(6, dbParameter.showTotalWatches)
          bindBoolean(7, dbParameter.showTotalVotes)
          bindBoolean(8, dbParameter.showResolved)
        }
    // Only dbParameter is named: getCompleteDashboard re-runs because it listens there, and
    // getDashboard does not.
    notifyQueries(-300940302) { emit ->
      emit("dbParameter")
    }
  }

  /**
   * Listens only on dbDashboard, so node, gadget and parameter writes never re-run it.
   */
  private inner class GetDashboardQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbDashboard", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbDashboard", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1335446714, """
    |SELECT dbDashboard.dashboardId, dbDashboard.totalCount
    |FROM dbDashboard
    |WHERE dashboardId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "DbDashboard.sq:getDashboard"
  }

  private inner class GetCompleteDashboardQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbDashboard", "dbNode", "dbGadget", "dbParameter", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbDashboard", "dbNode", "dbGadget", "dbParameter", listener = listener)
    }

    /**
     * There is no ORDER BY, so rows of the same node or gadget are not guaranteed to be adjacent
     * or in insertion order, and a mapper that groups them must not rely on order.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1065492493, """
    |SELECT dbDashboard.dashboardId, dbDashboard.totalCount, dbNode.nodeId, dbNode.title, dbNode.dashboardId, dbGadget.gadgetId, dbGadget.title, dbGadget.nodeId, dbGadget.info, dbParameter.parameterId, dbParameter.jql, dbParameter.fields, dbParameter.gadgetId, dbParameter.sortBy, dbParameter.parameterType, dbParameter.showTotalWatches, dbParameter.showTotalVotes, dbParameter.showResolved
    |FROM dbDashboard
    |INNER JOIN dbNode ON dbDashboard.dashboardId == dbNode.dashboardId
    |INNER JOIN dbGadget ON dbGadget.nodeId == dbNode.nodeId
    |LEFT JOIN dbParameter ON dbParameter.gadgetId == dbGadget.gadgetId
    |WHERE dbDashboard.dashboardId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, id)
    }

    override fun toString(): String = "DbDashboard.sq:getCompleteDashboard"
  }
}

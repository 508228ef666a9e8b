/*
 * Keeps dashboard issue tables and their issue nodes in SQLite through SQLDelight. Reads return
 * Query objects whose SQL runs again each time results are fetched. Writes bind rows through the
 * driver and then notify the matching listener lists, so live queries re-run. The pageInfo and
 * fields values are stored as strings, encoded and decoded by adapters held on the database.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.dashboard.DbDashboardIssueTable
import com.atlassian.android.jira.core.features.dashboard.DbDashboardIssueTableNode
import com.atlassian.android.jira.core.features.dashboard.DbDashboardIssueTableQueries
import com.atlassian.android.jira.core.features.dashboards.local.DbDashboardIssueTableField
import com.atlassian.android.jira.core.features.dashboards.local.DbPageInfo
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbDashboardIssueTableQueriesImpl(
    private val database: AuthenticatedDelightDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver),
    DbDashboardIssueTableQueries {

    /**
     * Listener list that each GetIssueTableQuery joins through the Query constructor;
     * writeIssueTable and deleteIssueTable notify it. It is copy-on-write, so listeners can be
     * added or removed while a notification walks it.
     */
    internal val getIssueTable: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Same as getIssueTable but for GetNodesQuery, notified by writeNode and deleteIssueTable.
     */
    internal val getNodes: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Cursor columns 0 to 3 map to id, totalCount, lastUpdated and pageInfo in table order. The !!
     * calls throw if a required column is null. A null pageInfo column stays null and is not
     * decoded.
     */
    public override fun <T : Any> getIssueTable(id: String, mapper: (
        id: String,
        totalCount: Long,
        lastUpdated: Long,
        pageInfo: DbPageInfo?
    ) -> T): Query<T> = GetIssueTableQuery(id) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!,
            cursor.getLong(2)!!,
            cursor.getString(3)?.let { database.dbDashboardIssueTableAdapter.pageInfoAdapter.decode(it) }
        )
    }

    /**
     * Default mapper that builds a DbDashboardIssueTable row object.
     */
    public override fun getIssueTable(id: String): Query<DbDashboardIssueTable> = getIssueTable(id
    ) { id_, totalCount, lastUpdated, pageInfo ->
        DbDashboardIssueTable(
            id_,
            totalCount,
            lastUpdated,
            pageInfo
        )
    }

    /**
     * The fields column must be non-null; its string is decoded into the list of
     * DbDashboardIssueTableField.
     */
    public override fun <T : Any> getNodes(issueTableId: String, mapper: (
        id: String,
        issueId: Long,
        issueTableId: String,
        fields: List<DbDashboardIssueTableField>
    ) -> T): Query<T> = GetNodesQuery(issueTableId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!,
            cursor.getString(2)!!,
            database.dbDashboardIssueTableNodeAdapter.fieldsAdapter.decode(cursor.getString(3)!!)
        )
    }

    public override fun getNodes(issueTableId: String): Query<DbDashboardIssueTableNode> =
        getNodes(issueTableId) { id, issueId, issueTableId_, fields ->
        DbDashboardIssueTableNode(
            id,
            issueId,
            issueTableId_,
            fields
        )
    }

    /**
     * INSERT OR REPLACE overwrites any row whose key matches, so writing a table with the same id
     * twice leaves one row. VALUES is positional, so the bind order must match the table's column
     * order.
     */
    public override fun writeIssueTable(dbDashboardIssueTable: DbDashboardIssueTable) {
        driver.execute(-1012788457, """INSERT OR REPLACE INTO dbDashboardIssueTable
                |VALUES (?, ?, ?, ?)""".trimMargin(), 4) {
            bindString(1, dbDashboardIssueTable.id)
            bindLong(2, dbDashboardIssueTable.totalCount)
            bindLong(3, dbDashboardIssueTable.lastUpdated)
            bindString(4,
                dbDashboardIssueTable.pageInfo?.let { database.dbDashboardIssueTableAdapter.pageInfoAdapter.encode(it) })
        }
        // Only issue-table queries are notified; node queries for this table are not re-run.
        notifyQueries(-1012788457) { database.dbDashboardIssueTableQueries.getIssueTable }
    }

    public override fun writeNode(dbDashboardIssueTableNode: DbDashboardIssueTableNode) {
        // Nodes are written one per call; fields is always encoded, with no null branch.
        driver.execute(582688804, """INSERT OR REPLACE INTO dbDashboardIssueTableNode
                |VALUES (?, ?, ?, ?)""".trimMargin(), 4) {
            bindString(1, dbDashboardIssueTableNode.id)
            bindLong(2, dbDashboardIssueTableNode.issueId)
            bindString(3, dbDashboardIssueTableNode.issueTableId)
            bindString(4,
                database.dbDashboardIssueTableNodeAdapter.fieldsAdapter.encode(dbDashboardIssueTableNode.fields))
        }
        notifyQueries(582688804) { database.dbDashboardIssueTableQueries.getNodes }
    }

    /**
     * Removes the table row first and then every node whose issueTableId equals the same id. Both
     * listener lists are then notified in one call.
     */
    public override fun deleteIssueTable(id: String) {
        driver.execute(1511665646, """DELETE FROM dbDashboardIssueTable
            |    WHERE id = ?""".trimMargin(), 1) {
            bindString(1, id)
        }
        driver.execute(1511665647, """DELETE FROM dbDashboardIssueTableNode
            |    WHERE issueTableId = ?""".trimMargin(), 1) {
            bindString(1, id)
        }
        notifyQueries(1373638525) { database.dbDashboardIssueTableQueries.getIssueTable +
                database.dbDashboardIssueTableQueries.getNodes }
    }

    /**
     * Inner class, so it reads the outer driver and registers itself in the outer getIssueTable
     * list.
     */
    private inner class GetIssueTableQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getIssueTable, mapper) {
        /**
         * Runs each time the query is executed, binding the id captured at construction.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-2129650034,
            """SELECT * FROM dbDashboardIssueTable
            |WHERE id = ?""".trimMargin(), 1) {
            bindString(1, id)
        }

        /**
         * Label naming the .sq source and query, shown in logs and debugging.
         */
        override fun toString(): String = "DbDashboardIssueTable.sq:getIssueTable"
    }

    private inner class GetNodesQuery<out T : Any>(
        val issueTableId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getNodes, mapper) {
        /**
         * Returns every node of one table; the result is empty when no nodes match.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-1300149512,
            """SELECT * FROM dbDashboardIssueTableNode
            |WHERE issueTableId = ?""".trimMargin(), 1) {
            bindString(1, issueTableId)
        }

        override fun toString(): String = "DbDashboardIssueTable.sq:getNodes"
    }
}

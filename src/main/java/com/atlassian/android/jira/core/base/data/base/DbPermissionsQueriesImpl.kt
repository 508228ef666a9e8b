/*
 * Reads, writes and deletes cached permission rows in the dbPermissions table through a SqlDriver,
 * with each row keyed by either an issue id or a project id. On write, the adapter's encode turns
 * each permission list into one string column, and on read its decode turns it back into a list.
 * Each read returns a Query that joins one of two listener lists. Every insert and delete then
 * calls notifyQueries on both lists, so any live issue or project query runs again after any
 * change to the table.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissionsQueries
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.GetIssuePermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.GetProjectPermissions
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbPermissionsQueriesImpl(
    private val database: AuthenticatedDelightDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), DbPermissionsQueries {
    /**
     * Holds the live getIssuePermissions queries. Because it is a copy-on-write list, queries can
     * add or remove themselves while notifyQueries is going through it.
     */
    internal val getIssuePermissions: MutableList<Query<*>> = copyOnWriteList()

    internal val getProjectPermissions: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns are read by position, in SELECT order: 0 is the id, 1 is the encoded permissions and
     * 2 is receivedDate. The two !! assume stored rows never have null in columns 1 and 2; a null
     * there throws when the row is mapped.
     */
    override fun <T : Any> getIssuePermissions(
        issueId: Long?,
        mapper: (issueId: Long?, permissions: List<String>, receivedDate: String) -> T
    ): Query<T> = GetIssuePermissionsQuery(issueId) { cursor ->
        mapper(
            cursor.getLong(0),
            database.dbPermissionsAdapter.permissionsAdapter.decode(cursor.getString(1)!!),
            cursor.getString(2)!!
        )
    }

    /**
     * Maps each row directly into GetIssuePermissions with the same three values.
     */
    override fun getIssuePermissions(issueId: Long?): Query<GetIssuePermissions> = getIssuePermissions(issueId) { issueId_, permissions, receivedDate ->
        GetIssuePermissions(
            issueId_,
            permissions,
            receivedDate
        )
    }

    /**
     * Reads columns by position in the same way as the issue variant, except that column 0 holds
     * projectId.
     */
    override fun <T : Any> getProjectPermissions(
        projectId: Long?,
        mapper: (projectId: Long?, permissions: List<String>, receivedDate: String) -> T
    ): Query<T> = GetProjectPermissionsQuery(projectId) { cursor ->
        mapper(
            cursor.getLong(0),
            database.dbPermissionsAdapter.permissionsAdapter.decode(cursor.getString(1)!!),
            cursor.getString(2)!!
        )
    }

    override fun getProjectPermissions(projectId: Long?): Query<GetProjectPermissions> = getProjectPermissions(projectId) { projectId_, permissions, receivedDate ->
        GetProjectPermissions(
            projectId_,
            permissions,
            receivedDate
        )
    }

    override fun insertIssuePermissions(
        issueId: Long?,
        permissions: List<String>,
        receivedDate: String
    ) {
        // INSERT OR REPLACE overwrites a row that clashes with an existing unique key instead of
        // failing. Only issueId is given a value here, not projectId.
        driver.execute(369762194, """
            |INSERT OR REPLACE INTO dbPermissions(issueId, permissions, receivedDate)
            |  VALUES (?, ?, ?)""".trimMargin(), 3) {
                bindLong(1, issueId)
        bindString(2, database.dbPermissionsAdapter.permissionsAdapter.encode(permissions))
                bindString(3, receivedDate)
            }
        // Both lists are notified, not only the issue list, so project queries over the same table
        // also run again.
        notifyQueries(369762194, {database.dbPermissionsQueries.getProjectPermissions + database.dbPermissionsQueries.getIssuePermissions})
    }

    override fun insertProjectPermissions(
        projectId: Long?,
        permissions: List<String>,
        receivedDate: String
    ) {
        driver.execute(-293681262, """
            |INSERT OR REPLACE INTO dbPermissions(projectId, permissions, receivedDate)
            |  VALUES (?,?,?)""".trimMargin(), 3) {
                bindLong(1, projectId)
        bindString(2, database.dbPermissionsAdapter.permissionsAdapter.encode(permissions))
                bindString(3, receivedDate)
            }
        notifyQueries(-293681262, {database.dbPermissionsQueries.getProjectPermissions + database.dbPermissionsQueries.getIssuePermissions})
    }

    override fun deleteIssuePermissions(issueId: Long?) {
        // The SQL text depends on whether issueId is null, so the statement is passed with no
        // cache identifier. In SQL, = NULL matches no row, so a null id uses IS instead and
        // deletes every row whose issueId is null.
        driver.execute(null, """
            |DELETE FROM dbPermissions
            |  WHERE issueId ${if (issueId == null) "IS" else "="} ?
            """.trimMargin(), 1) {
            bindLong(1, issueId)
        }
        notifyQueries(2110766724, {database.dbPermissionsQueries.getProjectPermissions + database.dbPermissionsQueries.getIssuePermissions})
    }

    override fun deleteProjectPermissions(projectId: Long?) {
        // Works like deleteIssuePermissions but on projectId; a null id deletes every row whose
        // projectId is null.
        driver.execute(null, """
            |DELETE FROM dbPermissions
            |  WHERE projectId ${if (projectId == null) "IS" else "="} ?
            """.trimMargin(), 1) {
            bindLong(1, projectId)
        }
        notifyQueries(2069393924, {database.dbPermissionsQueries.getProjectPermissions + database.dbPermissionsQueries.getIssuePermissions})
    }

    /**
     * Passing getIssuePermissions to Query adds this query to the list that inserts and deletes
     * notify.
     */
    private inner class GetIssuePermissionsQuery<out T : Any>(
        val issueId: Long?,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getIssuePermissions, mapper) {
        /**
         * Runs the SELECT again on each execute, so results show the table at that moment. It uses
         * the same IS or = switch as the delete, so a null id finds rows with a null issueId.
         */
        override fun execute(): SqlCursor = driver.executeQuery(null, """
        |SELECT issueId, permissions, receivedDate
        | FROM dbPermissions
        | WHERE issueId ${if (issueId == null) "IS" else "="} ?
        """.trimMargin(), 1) {
            bindLong(1, issueId)
        }

        override fun toString(): String = "DbPermissions.sq:getIssuePermissions"
    }

    /**
     * Works like GetIssuePermissionsQuery but filters on projectId and joins the
     * getProjectPermissions list.
     */
    private inner class GetProjectPermissionsQuery<out T : Any>(
        val projectId: Long?,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getProjectPermissions, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(null, """
            |SELECT projectId, permissions, receivedDate
            |  FROM dbPermissions
            |  WHERE projectId ${if (projectId == null) "IS" else "="} ?
            """.trimMargin(), 1) {
                bindLong(1, projectId)
        }

        override fun toString(): String = "DbPermissions.sq:getProjectPermissions"
    }
}

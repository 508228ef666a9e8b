/*
 * Reads and writes the dbPermissions table through a SqlDriver, for rows tied to an issue or to a
 * project. Reads return SQLDelight Query objects that listen on the table name "dbPermissions".
 * Every insert and delete calls notifyQueries with that same name, so live queries re-run after
 * each write. The permission list goes through the adapter's permissionsAdapter: encoded to one
 * string on write, decoded on read. Each read comes as a mapper variant plus a default variant
 * that builds the matching row class.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class DbPermissionsQueries(driver: SqlDriver, private val dbPermissionsAdapter: DbPermissions.Adapter) :
  TransacterImpl(driver) {
  /**
   * Column 0 is read with getLong, so a NULL issueId reaches the mapper as null. Columns 1 and 2
   * are asserted non-null, so a row with NULL permissions or receivedDate throws here.
   */
  fun <T : Any> getIssuePermissions(issueId: Long?, mapper: (
    issueId: Long?,
    permissions: List<String>,
    receivedDate: String
  ) -> T): Query<T> = GetIssuePermissionsQuery(issueId) { cursor ->
    mapper(
      cursor.getLong(0),
      dbPermissionsAdapter.permissionsAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!
    )
  }

  fun getIssuePermissions(issueId: Long?): Query<GetIssuePermissions> = getIssuePermissions(issueId) { issueId_,
                                                                                                        permissions,
                                                                                                        receivedDate ->
    GetIssuePermissions(
      issueId_,
      permissions,
      receivedDate
    )
  }

  fun <T : Any> getProjectPermissions(projectId: Long?, mapper: (
    projectId: Long?,
    permissions: List<String>,
    receivedDate: String
  ) -> T): Query<T> = GetProjectPermissionsQuery(projectId) { cursor ->
    mapper(
      cursor.getLong(0),
      dbPermissionsAdapter.permissionsAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!
    )
  }

  fun getProjectPermissions(projectId: Long?): Query<GetProjectPermissions> = getProjectPermissions(projectId) { projectId_,
                                                                                                                  permissions,
                                                                                                                  receivedDate ->
    GetProjectPermissions(
      projectId_,
      permissions,
      receivedDate
    )
  }

  fun insertIssuePermissions(
    issueId: Long?,
    permissions: List<String>,
    receivedDate: String
  ) {
    // With INSERT OR REPLACE, a row that clashes with an existing one on a unique key replaces it
    // instead of failing. projectId is not set by this statement.
    driver.execute(
      identifier = 369762194, sql = """INSERT OR REPLACE INTO dbPermissions(issueId, permissions, receivedDate)
  |  VALUES (?, ?, ?)""".trimMargin(), parameters = 3
    ) {
      bindLong(0, issueId)
      bindString(1, dbPermissionsAdapter.permissionsAdapter.encode(permissions))
      bindString(2, receivedDate)
    }
    // Notifying after the write makes every listener on dbPermissions re-execute, including both
    // project and issue queries.
    notifyQueries(369762194) { emit ->
      emit("dbPermissions")
    }
  }

  fun insertProjectPermissions(
    projectId: Long?,
    permissions: List<String>,
    receivedDate: String
  ) {
    driver.execute(
      identifier = -293681262, sql =
      """INSERT OR REPLACE INTO dbPermissions(projectId, permissions, receivedDate)
  |  VALUES (?,?,?)""".trimMargin(), parameters = 3
    ) {
      bindLong(0, projectId)
      bindString(1, dbPermissionsAdapter.permissionsAdapter.encode(permissions))
      bindString(2, receivedDate)
    }
    notifyQueries(-293681262) { emit ->
      emit("dbPermissions")
    }
  }

  /**
   * The SQL text is built per call. A null issueId switches the test to IS, because = NULL never
   * matches in SQL, so deleteIssuePermissions(null) removes rows whose issueId is NULL.
   * deleteIssuePermissions(42) runs WHERE issueId = ? with 42 bound. No identifier is passed
   * because the text varies.
   */
  fun deleteIssuePermissions(issueId: Long?) {
    driver.execute(
      identifier = null,
      sql =
      """
        |DELETE FROM dbPermissions
        |  WHERE issueId ${if (issueId == null) "IS" else "="} ?
        """.trimMargin(), parameters = 1
    ) {
      bindLong(0, issueId)
    }
    notifyQueries(2110766724) { emit ->
      emit("dbPermissions")
    }
  }

  /**
   * Same IS/= switch as deleteIssuePermissions, applied to projectId.
   */
  fun deleteProjectPermissions(projectId: Long?) {
    driver.execute(
      identifier = null,
      sql = """
        |DELETE FROM dbPermissions
        |  WHERE projectId ${if (projectId == null) "IS" else "="} ?
        """.trimMargin(), parameters = 1
    ) {
      bindLong(0, projectId)
    }
    notifyQueries(2069393924) { emit ->
      emit("dbPermissions")
    }
  }

  /**
   * Query bound to one issueId. Listeners attach to the whole table name, so any write to
   * dbPermissions, whether for issues or projects, invalidates it.
   */
  private inner class GetIssuePermissionsQuery<out T : Any>(
    val issueId: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbPermissions", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbPermissions", listener = listener)
    }

    /**
     * The SQL is rebuilt on every execution with the same IS/= choice, so a null issueId selects
     * rows whose issueId is NULL.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(identifier = null, sql = """
    |SELECT issueId, permissions, receivedDate
    | FROM dbPermissions
    | WHERE issueId ${if (issueId == null) "IS" else "="} ?
    """.trimMargin(), mapper, 1) {
        bindLong(0, issueId)
      }

    override fun toString(): String = "DbPermissions.sq:getIssuePermissions"
  }

  /**
   * Counterpart of GetIssuePermissionsQuery, filtering and listening the same way but on
   * projectId.
   */
  private inner class GetProjectPermissionsQuery<out T : Any>(
    val projectId: Long?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("dbPermissions", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbPermissions", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      driver.executeQuery(identifier = null, sql =
      """
    |SELECT projectId, permissions, receivedDate
    |  FROM dbPermissions
    |  WHERE projectId ${if (projectId == null) "IS" else "="} ?
    """.trimMargin(), mapper, 1) {
        bindLong(0, projectId)
      }

    override fun toString(): String = "DbPermissions.sq:getProjectPermissions"
  }
}

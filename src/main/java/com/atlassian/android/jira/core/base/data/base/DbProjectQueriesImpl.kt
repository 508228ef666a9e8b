/*
 * Stores projects, issue types and the links between them in three tables, and reads them back as
 * joined rows through the SQLDelight runtime. The two read methods build Query objects. Each Query
 * registers in one of two listener lists, and each result row is one project paired with one
 * linked issue type. Every write or delete runs its SQL through the shared driver and then
 * notifies both listener lists, so queries being observed re-run after any change. Booleans are
 * stored as integers: true is written as 1, false as 0, and null stays null.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbIssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProject
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectQueries
import com.atlassian.android.jira.core.features.issue.common.data.project.local.GetProjectWithIssueTypes
import com.atlassian.android.jira.core.features.issue.common.data.project.local.GetProjectsWithIssueTypes
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * The database reference is used only to reach the listener lists through
 * database.dbProjectQueries when notifying. The driver runs all SQL and is also handed to the
 * TransacterImpl base.
 */
internal class DbProjectQueriesImpl(
  private val database: AuthenticatedDelightDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbProjectQueries {
  /**
   * Queries built by getProjectsWithIssueTypes register here. Every write method notifies this
   * list.
   */
  internal val getProjectsWithIssueTypes: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Queries for a single project register here through GetProjectWithIssueTypesQuery. Every write
   * method notifies this list too.
   */
  internal val getProjectWithIssueTypes: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper reads columns by index in SELECT order. Columns typed non-null are forced with !!,
   * so a NULL in one of them throws. Indexes 6, 7 and 11 become Boolean: a stored 1 gives true,
   * any other number such as 0 gives false, and NULL gives null.
   */
  override fun <T : Any> getProjectsWithIssueTypes(mapper: (
    projectId: Long,
    projectKey: String,
    projectName: String,
    projectDescription: String?,
    projectAvatar: String,
    projectTypeKey: String,
    isRecent: Boolean?,
    isSimplified: Boolean?,
    projectReceivedDate: String,
    issueTypeId: Long,
    issueTypeName: String,
    issueTypeIsSubtask: Boolean?,
    issueTypeDescription: String,
    issueTypeIcon: String?
  ) -> T): Query<T> {
    // There is no WHERE clause, so all projects come back. The inner joins drop projects with no
    // link rows. A project linked to 3 issue types yields 3 rows that repeat the same project
    // columns.
    return Query(206464957, getProjectsWithIssueTypes, driver, "DbProject.sq", "getProjectsWithIssueTypes", "SELECT project.id AS projectId,\n  project.key AS projectKey,\n  project.name AS projectName,\n  project.description AS projectDescription,\n  project.avatar AS projectAvatar,\n  project.projectTypeKey AS projectTypeKey,\n  project.isRecent AS isRecent,\n  project.isSimplified AS isSimplified,\n  project.receivedDate AS projectReceivedDate,\n  issueType.id AS issueTypeId,\n  issueType.name AS issueTypeName,\n  issueType.isSubtask AS issueTypeIsSubtask,\n  issueType.description AS issueTypeDescription,\n  issueType.icon AS issueTypeIcon\nFROM dbProject project\nJOIN dbProjectIssueType projectIssueType ON project.id = projectIssueType.projectId\nJOIN dbIssueType issueType ON issueType.id = projectIssueType.issueTypeId") { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getLong(6)?.let { it == 1L },
        cursor.getLong(7)?.let { it == 1L },
        cursor.getString(8)!!,
        cursor.getLong(9)!!,
        cursor.getString(10)!!,
        cursor.getLong(11)?.let { it == 1L },
        cursor.getString(12)!!,
        cursor.getString(13)
        )
    }
  }

  /**
   * Uses the generic overload with a lambda that only copies the 14 values into a
   * GetProjectsWithIssueTypes row.
   */
  override fun getProjectsWithIssueTypes(): Query<GetProjectsWithIssueTypes> {
    return getProjectsWithIssueTypes { projectId, projectKey, projectName, projectDescription, projectAvatar, projectTypeKey, isRecent, isSimplified, projectReceivedDate, issueTypeId, issueTypeName, issueTypeIsSubtask, issueTypeDescription, issueTypeIcon ->
      GetProjectsWithIssueTypes(
        projectId,
        projectKey,
        projectName,
        projectDescription,
        projectAvatar,
        projectTypeKey,
        isRecent,
        isSimplified,
        projectReceivedDate,
        issueTypeId,
        issueTypeName,
        issueTypeIsSubtask,
        issueTypeDescription,
        issueTypeIcon
      )
    }
  }

  /**
   * Same columns and boolean decoding as the unfiltered query. The project id is bound as a
   * parameter inside GetProjectWithIssueTypesQuery, so each execution reads the id the query was
   * built with.
   */
  override fun <T : Any> getProjectWithIssueTypes(projectId: Long, mapper: (
    projectId: Long,
    projectKey: String,
    projectName: String,
    projectDescription: String?,
    projectAvatar: String,
    projectTypeKey: String,
    isRecent: Boolean?,
    isSimplified: Boolean?,
    projectReceivedDate: String,
    issueTypeId: Long,
    issueTypeName: String,
    issueTypeIsSubtask: Boolean?,
    issueTypeDescription: String,
    issueTypeIcon: String?
  ) -> T): Query<T> {
    // These indexes must stay in step with the column order of the SELECT in
    // GetProjectWithIssueTypesQuery.
    return GetProjectWithIssueTypesQuery(projectId) { cursor ->
      mapper(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getLong(6)?.let { it == 1L },
        cursor.getLong(7)?.let { it == 1L },
        cursor.getString(8)!!,
        cursor.getLong(9)!!,
        cursor.getString(10)!!,
        cursor.getLong(11)?.let { it == 1L },
        cursor.getString(12)!!,
        cursor.getString(13)
        )
    }
  }

  /**
   * Copies the mapped values into a GetProjectWithIssueTypes row. A project with no linked issue
   * types gives an empty result because of the inner joins.
   */
  override fun getProjectWithIssueTypes(projectId: Long): Query<GetProjectWithIssueTypes> {
    return getProjectWithIssueTypes(projectId) { projectId, projectKey, projectName, projectDescription, projectAvatar, projectTypeKey, isRecent, isSimplified, projectReceivedDate, issueTypeId, issueTypeName, issueTypeIsSubtask, issueTypeDescription, issueTypeIcon ->
      GetProjectWithIssueTypes(
        projectId,
        projectKey,
        projectName,
        projectDescription,
        projectAvatar,
        projectTypeKey,
        isRecent,
        isSimplified,
        projectReceivedDate,
        issueTypeId,
        issueTypeName,
        issueTypeIsSubtask,
        issueTypeDescription,
        issueTypeIcon
      )
    }
  }

  /**
   * VALUES is positional with no column list, so the nine bindings must follow the dbProject
   * table's column order. INSERT OR REPLACE overwrites a conflicting existing row instead of
   * failing.
   */
  override fun insertOrReplaceProject(dbProject: DbProject) {
    driver.execute(-56528998, """INSERT OR REPLACE INTO dbProject
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 9) {
          bindLong(1, dbProject.id)
          bindString(2, dbProject.key)
          bindString(3, dbProject.name)
          bindString(4, dbProject.description)
          bindString(5, dbProject.avatar)
          bindString(6, dbProject.projectTypeKey)
          // Encodes a Boolean as 1 or 0. A null isRecent stays NULL rather than defaulting to
          // false.
          bindLong(7, dbProject.isRecent?.let { if (it) 1L else 0L })
          bindLong(8, dbProject.isSimplified?.let { if (it) 1L else 0L })
          bindString(9, dbProject.receivedDate)
        }
    // Both listener lists are notified because both joined queries read dbProject.
    notifyQueries(-56528998) { database.dbProjectQueries.getProjectWithIssueTypes + database.dbProjectQueries.getProjectsWithIssueTypes }
  }

  /**
   * Also uses positional VALUES, so the five bindings must match the dbIssueType column order.
   */
  override fun insertOrReplaceIssueType(dbIssueType: DbIssueType) {
    driver.execute(-1705140236, """INSERT OR REPLACE INTO dbIssueType
        |VALUES (?, ?, ?, ?, ?)""".trimMargin(), 5) {
          bindLong(1, dbIssueType.id)
          bindString(2, dbIssueType.name)
          bindLong(3, dbIssueType.isSubtask?.let { if (it) 1L else 0L })
          bindString(4, dbIssueType.description)
          bindString(5, dbIssueType.icon)
        }
    notifyQueries(-1705140236) { database.dbProjectQueries.getProjectWithIssueTypes + database.dbProjectQueries.getProjectsWithIssueTypes }
  }

  /**
   * Names its columns, so only projectId and issueTypeId are supplied. Inserting the same pair
   * again goes through INSERT OR REPLACE.
   */
  override fun insertOrReplaceProjectIssueType(projectId: Long, issueTypeId: Long) {
    driver.execute(-147901127, """INSERT OR REPLACE INTO dbProjectIssueType(projectId, issueTypeId)
        |VALUES (?, ?)""".trimMargin(), 2) {
          bindLong(1, projectId)
          bindLong(2, issueTypeId)
        }
    notifyQueries(-147901127) { database.dbProjectQueries.getProjectWithIssueTypes + database.dbProjectQueries.getProjectsWithIssueTypes }
  }

  /**
   * Deletes from dbProject only. Any link rows left pointing at a removed project match nothing in
   * the joins, so they drop out of both query results.
   */
  override fun deleteProjects() {
    driver.execute(-758932354, """DELETE FROM dbProject""", 0)
    notifyQueries(-758932354) { database.dbProjectQueries.getProjectWithIssueTypes + database.dbProjectQueries.getProjectsWithIssueTypes }
  }

  /**
   * Removes every link. Projects and issue types stay in their tables, but the inner joins then
   * return no rows for either query.
   */
  override fun deleteProjectIssueTypes() {
    driver.execute(-1527448683, """DELETE FROM dbProjectIssueType""", 0)
    notifyQueries(-1527448683) { database.dbProjectQueries.getProjectWithIssueTypes + database.dbProjectQueries.getProjectsWithIssueTypes }
  }

  /**
   * Removes the links of one project only. The project then disappears from both query results
   * until new link rows are inserted for it.
   */
  override fun deleteProjectIssueTypesByProjectId(projectId: Long) {
    driver.execute(1037960360, """DELETE FROM dbProjectIssueType
        |WHERE dbProjectIssueType.projectId = ?""".trimMargin(), 1) {
          bindLong(1, projectId)
        }
    notifyQueries(1037960360) { database.dbProjectQueries.getProjectWithIssueTypes + database.dbProjectQueries.getProjectsWithIssueTypes }
  }

  /**
   * Declared as an inner class so execute can use the outer driver, and so the query registers in
   * the outer getProjectWithIssueTypes list through the Query constructor.
   */
  private inner class GetProjectWithIssueTypesQuery<out T : Any>(
    val projectId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getProjectWithIssueTypes, mapper) {
    /**
     * Uses the same joined SELECT as the unfiltered query plus one WHERE parameter. The identifier
     * and parameter count 1 are passed to the driver along with the SQL.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-355059646, """SELECT project.id AS projectId,
        |  project.key AS projectKey,
        |  project.name AS projectName,
        |  project.description AS projectDescription,
        |  project.avatar AS projectAvatar,
        |  project.projectTypeKey AS projectTypeKey,
        |  project.isRecent AS isRecent,
        |  project.isSimplified AS isSimplified,
        |  project.receivedDate AS projectReceivedDate,
        |  issueType.id AS issueTypeId,
        |  issueType.name AS issueTypeName,
        |  issueType.isSubtask AS issueTypeIsSubtask,
        |  issueType.description AS issueTypeDescription,
        |  issueType.icon AS issueTypeIcon
        |FROM dbProject project
        |JOIN dbProjectIssueType projectIssueType ON project.id = projectIssueType.projectId
        |JOIN dbIssueType issueType ON issueType.id = projectIssueType.issueTypeId
        |WHERE project.id = ?""".trimMargin(), 1) {
          bindLong(1, projectId)
        }

    /**
     * Gives a fixed label naming the source file and query, which makes the query easy to
     * recognise in logs or when debugging.
     */
    override fun toString(): String = "DbProject.sq:getProjectWithIssueTypes"
  }
}

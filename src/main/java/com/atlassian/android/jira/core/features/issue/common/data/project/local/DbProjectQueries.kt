/*
 * Keeps a local copy of projects, issue types and the links between them in three tables, and
 * exposes reads and writes over them as SQLDelight queries. Both read queries inner-join a project
 * to its issue types through the dbProjectIssueType link table, so they return one row per
 * project/issue-type pair. Each write runs one SQL statement and then calls notifyQueries with the
 * table it changed. Any live Query that listens on that table then re-runs. A project with no link
 * rows, or a link whose issue type row is absent, produces no rows at all.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl, so callers can wrap several of the writes below in one transaction on
 * the same driver.
 */
public class DbProjectQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column indices 0 to 14 follow the SELECT list order. For each non-null column, `!!` throws if
   * the stored value is null, while the nullable columns pass through as they are. The Query
   * listens on all three tables, so a write to any one of them re-notifies it. Example: if project
   * 10 is linked to issue types 1 and 2, the mapper runs twice, and both results carry project
   * 10's fields.
   */
  public fun <T : Any> getProjectsWithIssueTypes(mapper: (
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
    issueTypeIcon: String?,
    issueTypeHierarchyLevel: Long?,
  ) -> T): Query<T> = Query(206_464_957, arrayOf("dbProject", "dbIssueType", "dbProjectIssueType"),
      driver, "DbProject.sq", "getProjectsWithIssueTypes",
      """
      |SELECT project.id AS projectId,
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
      |  issueType.icon AS issueTypeIcon,
      |  issueType.hierarchyLevel AS issueTypeHierarchyLevel
      |FROM dbProject project
      |JOIN dbProjectIssueType projectIssueType ON project.id = projectIssueType.projectId
      |JOIN dbIssueType issueType ON issueType.id = projectIssueType.issueTypeId
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getBoolean(11),
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getLong(14)
    )
  }

  /**
   * Same query as above, with each row wrapped in a GetProjectsWithIssueTypes value instead of a
   * caller-supplied mapper.
   */
  public fun getProjectsWithIssueTypes(): Query<GetProjectsWithIssueTypes> =
      getProjectsWithIssueTypes { projectId, projectKey, projectName, projectDescription,
          projectAvatar, projectTypeKey, isRecent, isSimplified, projectReceivedDate, issueTypeId,
          issueTypeName, issueTypeIsSubtask, issueTypeDescription, issueTypeIcon,
          issueTypeHierarchyLevel ->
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
      issueTypeIcon,
      issueTypeHierarchyLevel
    )
  }

  /**
   * A dedicated Query subclass is used because this query carries a bound parameter. It is an
   * inner class so it can reach the outer driver.
   */
  private inner class GetProjectWithIssueTypesQuery<out T : Any>(
    public val projectId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the same three tables as the unfiltered query, so a change to any project
     * re-notifies this query too, not just changes to this projectId.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbProject", "dbIssueType", "dbProjectIssueType", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbProject", "dbIssueType", "dbProjectIssueType", listener = listener)
    }

    /**
     * Runs the same join as getProjectsWithIssueTypes, filtered to a single project. The trailing
     * 1 is the parameter count, and it must match the single `?` placeholder.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-355_059_646,
        """
        |SELECT project.id AS projectId,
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
        |  issueType.icon AS issueTypeIcon,
        |  issueType.hierarchyLevel AS issueTypeHierarchyLevel
        |FROM dbProject project
        |JOIN dbProjectIssueType projectIssueType ON project.id = projectIssueType.projectId
        |JOIN dbIssueType issueType ON issueType.id = projectIssueType.issueTypeId
        |WHERE project.id = ?
        """.trimMargin(), mapper, 1) {
      // Binding indices are 0-based, so the single placeholder is index 0.
      bindLong(0, projectId)
    }

    override fun toString(): String = "DbProject.sq:getProjectWithIssueTypes"
  }

  /**
   * Its mapper body must stay in step with the one in getProjectsWithIssueTypes. If the SELECT
   * list changes, both sets of column indices need the same edit.
   */
  public fun <T : Any> getProjectWithIssueTypes(projectId: Long, mapper: (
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
    issueTypeIcon: String?,
    issueTypeHierarchyLevel: Long?,
  ) -> T): Query<T> = GetProjectWithIssueTypesQuery(projectId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getBoolean(6),
      cursor.getBoolean(7),
      cursor.getString(8)!!,
      cursor.getLong(9)!!,
      cursor.getString(10)!!,
      cursor.getBoolean(11),
      cursor.getString(12)!!,
      cursor.getString(13),
      cursor.getLong(14)
    )
  }

  /**
   * The lambda parameter is named projectId_ so it does not shadow the function's projectId
   * argument. Because of the WHERE clause, both always hold the same value.
   */
  public fun getProjectWithIssueTypes(projectId: Long): Query<GetProjectWithIssueTypes> =
      getProjectWithIssueTypes(projectId) { projectId_, projectKey, projectName,
          projectDescription, projectAvatar, projectTypeKey, isRecent, isSimplified,
          projectReceivedDate, issueTypeId, issueTypeName, issueTypeIsSubtask,
          issueTypeDescription, issueTypeIcon, issueTypeHierarchyLevel ->
    GetProjectWithIssueTypes(
      projectId_,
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
      issueTypeIcon,
      issueTypeHierarchyLevel
    )
  }

  /**
   * If the new row conflicts with a unique or primary key on dbProject, OR REPLACE deletes the old
   * row and inserts this one whole. Columns are not merged, so every field must be supplied. The 9
   * passed to execute is the placeholder count.
   */
  public fun insertOrReplaceProject(dbProject: DbProject): Unit {
    driver.execute(-56_528_998,
        """
    |INSERT OR REPLACE INTO dbProject (id, key, name, description, avatar, projectTypeKey, isRecent, isSimplified, receivedDate)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 9) {
      bindLong(0, dbProject.id)
      bindString(1, dbProject.key)
      bindString(2, dbProject.name)
      bindString(3, dbProject.description)
      bindString(4, dbProject.avatar)
      bindString(5, dbProject.projectTypeKey)
      bindBoolean(6, dbProject.isRecent)
      bindBoolean(7, dbProject.isSimplified)
      bindString(8, dbProject.receivedDate)
    }
    // Only "dbProject" is emitted. That reaches both join queries, because they listen on
    // dbProject, but not a query that listens only on the other tables.
    notifyQueries(-56_528_998) { emit ->
      emit("dbProject")
    }
  }

  /**
   * Same replace-whole-row behaviour as insertOrReplaceProject, applied to dbIssueType with six
   * bound values.
   */
  public fun insertOrReplaceIssueType(dbIssueType: DbIssueType): Unit {
    driver.execute(-1_705_140_236,
        """
    |INSERT OR REPLACE INTO dbIssueType (id, name, isSubtask, description, icon, hierarchyLevel)
    |VALUES (?, ?, ?, ?, ?, ?)
    """.trimMargin(), 6) {
      bindLong(0, dbIssueType.id)
      bindString(1, dbIssueType.name)
      bindBoolean(2, dbIssueType.isSubtask)
      bindString(3, dbIssueType.description)
      bindString(4, dbIssueType.icon)
      bindLong(5, dbIssueType.hierarchyLevel)
    }
    // Emits "dbIssueType", so every row that shows this issue type in either join query is
    // re-read.
    notifyQueries(-1_705_140_236) { emit ->
      emit("dbIssueType")
    }
  }

  /**
   * Writes one link row. OR REPLACE only has an effect when the pair conflicts with a unique
   * constraint on dbProjectIssueType. Neither referenced row is checked here, and the joins simply
   * skip a link with no matching project or issue type.
   */
  public fun insertOrReplaceProjectIssueType(projectId: Long, issueTypeId: Long): Unit {
    driver.execute(-147_901_127,
        """
    |INSERT OR REPLACE INTO dbProjectIssueType(projectId, issueTypeId)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      bindLong(0, projectId)
      bindLong(1, issueTypeId)
    }
    notifyQueries(-147_901_127) { emit ->
      emit("dbProjectIssueType")
    }
  }

  /**
   * Clears every project but leaves issue types and link rows in place. Both join queries then
   * return nothing until projects are re-inserted, because the inner join needs a project row.
   */
  public fun deleteProjects(): Unit {
    driver.execute(-758_932_354, """DELETE FROM dbProject""", 0)
    notifyQueries(-758_932_354) { emit ->
      emit("dbProject")
    }
  }

  /**
   * Removes every link while keeping projects and issue types. After this, both join queries
   * return no rows.
   */
  public fun deleteProjectIssueTypes(): Unit {
    driver.execute(-1_527_448_683, """DELETE FROM dbProjectIssueType""", 0)
    notifyQueries(-1_527_448_683) { emit ->
      emit("dbProjectIssueType")
    }
  }

  /**
   * Removes only the links of one project. Until new links are inserted, getProjectWithIssueTypes
   * for that id returns an empty result, even though the project and issue type rows remain.
   */
  public fun deleteProjectIssueTypesByProjectId(projectId: Long): Unit {
    driver.execute(1_037_960_360,
        """
    |DELETE FROM dbProjectIssueType
    |WHERE dbProjectIssueType.projectId = ?
    """.trimMargin(), 1) {
      bindLong(0, projectId)
    }
    // Emits only "dbProjectIssueType". The join queries still refresh because they listen on that
    // table.
    notifyQueries(1_037_960_360) { emit ->
      emit("dbProjectIssueType")
    }
  }
}

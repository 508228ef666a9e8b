/*
 * Implements the database by building one query object per property from a shared driver and the
 * supplied column adapters. It also provides the schema that lays out the tables. TransacterImpl
 * receives the same driver, so transactions on this object wrap statements issued through any of
 * the query properties. Schema.create first issues sixteen CREATE TABLE statements and then five
 * CREATE INDEX statements, and it reports version 1. Migrate performs no work.
 */
package com.atlassian.android.jira.core.base.data.base

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissionsQueries
import com.atlassian.android.jira.core.common.keyvalue.KeyValueQueries
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueQueries
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectQueries
import com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfoQueries
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentQueries
import com.atlassian.android.jira.core.features.notifications.DbNotificationQueries
import com.atlassian.android.jira.core.features.notifications.DbNotifications
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchQueries

import kotlin.Unit

/**
 * The adapters are plain constructor parameters, not properties. They are only read while the
 * query objects below are initialised, and they are not kept on this object afterwards.
 */
internal class AuthenticatedDelightDatabaseImpl(
    driver: SqlDriver,
    dbIssueAdapter: DbIssue.Adapter,
    dbIssueFieldAdapter: DbIssueField.Adapter,
    dbNotificationsAdapter: DbNotifications.Adapter,
    dbPermissionsAdapter: DbPermissions.Adapter,
) : TransacterImpl(driver),
    AuthenticatedDelightDatabase {
    /**
     * Each query object is created eagerly, exactly once, when the database is constructed, and
     * the same instance is returned on every read of the property.
     */
    override val dbCommentQueries: DbCommentQueries = DbCommentQueries(driver)

    override val dbDevInfoQueries: DbDevInfoQueries = DbDevInfoQueries(driver)

    /**
     * This is the only query object that receives two adapters, the issue adapter and the
     * issue-field adapter, in that order.
     */
    override val dbIssueQueries: DbIssueQueries = DbIssueQueries(driver, dbIssueAdapter, dbIssueFieldAdapter)

    override val dbIssueSearchQueries: DbIssueSearchQueries = DbIssueSearchQueries(driver)

    override val dbNotificationQueries: DbNotificationQueries =
        DbNotificationQueries(driver, dbNotificationsAdapter)

    override val dbPermissionsQueries: DbPermissionsQueries = DbPermissionsQueries(driver, dbPermissionsAdapter)

    override val dbProjectQueries: DbProjectQueries = DbProjectQueries(driver)

    override val keyValueQueries: KeyValueQueries = KeyValueQueries(driver)

    /**
     * A singleton shared by every database instance. It holds no driver of its own: create and
     * migrate act only on the driver passed to them.
     */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // Reported as the current schema version; create builds the full layout directly at this
        // version, with no migration steps involved.
        override val version: Long
            get() = 1

        // Every statement passes identifier = null, so the driver does not cache it as a prepared
        // statement, and parameters = 0, since no value is bound. trimMargin strips each line up
        // to its leading bar before the SQL is sent. Most tables lack IF NOT EXISTS, so this
        // expects a database without them; SQLite raises an error on an existing table.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbComment (
                    | comment_id INTEGER NOT NULL PRIMARY KEY,
                    | issue_id INTEGER NOT NULL,
                    | body TEXT NOT NULL,
                    | is_jsd_public INTEGER NOT NULL DEFAULT 0,
                    | author_display_name TEXT NOT NULL,
                    | author_account_id TEXT NOT NULL,
                    | avatar_url TEXT NOT NULL,
                    | creation_date TEXT NOT NULL,
                    | update_date TEXT NOT NULL,
                    | received_date TEXT NOT NULL
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // issue_id is the primary key, so each issue holds at most one metadata row. Writing a
            // second row for the same issue conflicts instead of adding a duplicate.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbCommentMetadata (
                    | issue_id INTEGER NOT NULL PRIMARY KEY,
                    | count INTEGER NOT NULL,
                    | metadata_received_date TEXT NOT NULL
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // IF NOT EXISTS makes this statement a no-op when dbDevInfo already exists, unlike
            // most of the other tables here.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE IF NOT EXISTS dbDevInfo (
                    |    issueId INTEGER NOT NULL PRIMARY KEY,
                    |    authorizedInstancesJson TEXT NOT NULL,
                    |    unauthorizedInstancesJson TEXT NOT NULL,
                    |    timestamp TEXT NOT NULL
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // Flags such as hasFullDetails and isArchived are stored as INTEGER and default to 0
            // when omitted. Because key is UNIQUE as well as id being the primary key, inserting
            // id 7 with a key already used by id 5 violates the constraint.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbIssue (
                    |  id INTEGER NOT NULL PRIMARY KEY,
                    |  hasFullDetails INTEGER NOT NULL DEFAULT 0,
                    |  key TEXT NOT NULL UNIQUE,
                    |  receivedDate TEXT NOT NULL,
                    |  parentIssueId INTEGER,
                    |  fieldOrder TEXT,
                    |  isArchived INTEGER NOT NULL DEFAULT 0
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbAttachment (
                    |  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                    |  issueId INTEGER NOT NULL,
                    |  contentUri TEXT NOT NULL,
                    |  filename TEXT NOT NULL,
                    |  author TEXT, -- author can be null if the user uploading is anonymous which may occur during migration from server to cloud
                    |  creationDate TEXT NOT NULL,
                    |  FOREIGN KEY (issueId) REFERENCES dbIssue(id) ON DELETE CASCADE
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // The composite key scopes transition ids to an issue: issue 10 and issue 11 can each
            // hold transition 21, while a second transition 21 for issue 10 conflicts. fieldOrder
            // defaults to -1 when not given.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbTransition(
                    |  issueId INTEGER NOT NULL,
                    |  receivedDate TEXT NOT NULL,
                    |  id INTEGER NOT NULL,
                    |  name TEXT NOT NULL,
                    |  hasScreen INTEGER NOT NULL DEFAULT 0,
                    |  isGlobal INTEGER NOT NULL DEFAULT 0,
                    |  isInitial INTEGER NOT NULL DEFAULT 0,
                    |  statusId TEXT NOT NULL,
                    |  statusName TEXT NOT NULL,
                    |  statusDescription TEXT NOT NULL,
                    |  statusIconUrl TEXT,
                    |  statusCategoryKey TEXT NOT NULL,
                    |  statusCategoryColorName TEXT NOT NULL,
                    |  statusCategoryName TEXT,
                    |  fieldOrder INTEGER NOT NULL DEFAULT -1,
                    |  PRIMARY KEY (issueId, id)
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // groupOrder is part of the key, so the same transition of an issue can appear in
            // several groups, one row per distinct groupOrder. Rows that omit it all get -1 and
            // therefore collide with each other.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbTransitionGroup(
                    |    issueId INTEGER NOT NULL,
                    |    transitionId INTEGER NOT NULL,
                    |    name TEXT NOT NULL,
                    |    groupOrder INTEGER NOT NULL DEFAULT -1,
                    |    PRIMARY KEY (issueId, transitionId, groupOrder)
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // At most one row per field key per transition of an issue. fieldOrder and groupOrder
            // both default to -1 when not supplied.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbTransitionField(
                    |  issueId INTEGER NOT NULL,
                    |  transitionId INTEGER NOT NULL,
                    |  key TEXT NOT NULL,
                    |  name TEXT NOT NULL,
                    |  isRequired INTEGER NOT NULL DEFAULT 0,
                    |  allowedValues TEXT,
                    |  fieldTypeId INTEGER NOT NULL,
                    |  autocompleteUrl TEXT,
                    |  schemaJson TEXT,
                    |  fieldOrder INTEGER NOT NULL DEFAULT -1,
                    |  groupOrder INTEGER NOT NULL DEFAULT -1,
                    |  PRIMARY KEY (issueId, transitionId, key)
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // The primary key is the TEXT id alone. issueId, projectId and issueTypeId are all
            // nullable, so a row need not belong to any issue. fieldOrder defaults to -1 and
            // metaDataReceived to 0.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbIssueField (
                    |  id TEXT NOT NULL PRIMARY KEY,
                    |  issueId INTEGER,
                    |  key TEXT NOT NULL,
                    |  actionType TEXT NOT NULL,
                    |  isRequired INTEGER NOT NULL DEFAULT 0,
                    |  hasDefault INTEGER NOT NULL DEFAULT 0,
                    |  isEditable INTEGER NOT NULL DEFAULT 0,
                    |  title TEXT,
                    |  operations TEXT NOT NULL,
                    |  fieldType INTEGER NOT NULL,
                    |  originalSchema TEXT,
                    |  autocompleteUrl TEXT,
                    |  allowedValues TEXT,
                    |  rawContent TEXT,
                    |  rawRenderedContent TEXT,
                    |  rawDefaultValue TEXT,
                    |  projectId INTEGER,
                    |  issueTypeId INTEGER,
                    |  receivedDate TEXT NOT NULL,
                    |  metaDataReceived INTEGER NOT NULL DEFAULT 0,
                    |  configuration TEXT,
                    |  fieldOrder INTEGER NOT NULL DEFAULT -1
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // searchId is not unique, so one search is stored as many rows, one per issue. The
            // AUTOINCREMENT _id gives each row a never-reused key in insertion order.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbIssueSearch (
                    | _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                    | searchId TEXT NOT NULL,
                    | issueId INTEGER NOT NULL,
                    | receivedDate TEXT NOT NULL
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // Here every id, including issueId, is stored as TEXT, unlike the INTEGER issue ids in
            // the other tables. IF NOT EXISTS leaves an existing dbNotifications table untouched.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE IF NOT EXISTS dbNotifications (
                    |  id TEXT NOT NULL PRIMARY KEY,
                    |  type TEXT NOT NULL,
                    |  objectId TEXT NOT NULL,
                    |  objectType TEXT,
                    |  objectAriString TEXT,
                    |  issueKey TEXT,
                    |  issueId TEXT,
                    |  title TEXT NOT NULL,
                    |  subtitle TEXT,
                    |  description TEXT,
                    |  icon TEXT,
                    |  url TEXT,
                    |  groupId TEXT,
                    |  unread INTEGER NOT NULL,
                    |  isRead INTEGER NOT NULL,
                    |  timestamp TEXT NOT NULL,
                    |  eventType TEXT NOT NULL,
                    |  user TEXT, -- serialised value
                    |  canAnyActionBeTaken INTEGER NOT NULL,
                    |  groupSize INTEGER NOT NULL,
                    |  workspaceAri TEXT,
                    |  category TEXT NOT NULL,
                    |  notificationIconUrl TEXT
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // Both key columns are nullable and default to -1. A row written with only projectId 5
            // therefore gets the key (-1, 5), and a row with only issueId 9 gets (9, -1). SQLite
            // accepts explicit NULLs in such non-INTEGER keys and treats them as distinct values.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbPermissions (
                    | issueId INTEGER DEFAULT -1,
                    | projectId INTEGER DEFAULT -1,
                    | permissions TEXT NOT NULL,
                    | receivedDate TEXT NOT NULL,
                    | PRIMARY KEY(issueId, projectId)
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // isRecent and isSimplified default to 0 but have no NOT NULL, so an explicit NULL is
            // still stored.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbProject (
                    | id INTEGER NOT NULL PRIMARY KEY,
                    | key TEXT NOT NULL,
                    | name TEXT NOT NULL,
                    | description TEXT,
                    | avatar TEXT NOT NULL,
                    | projectTypeKey TEXT NOT NULL,
                    | isRecent INTEGER DEFAULT 0,
                    | isSimplified INTEGER DEFAULT 0,
                    | receivedDate TEXT NOT NULL
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // hierarchyLevel is nullable and defaults to NULL when omitted.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbIssueType (
                    | id INTEGER NOT NULL PRIMARY KEY,
                    | name TEXT NOT NULL,
                    | isSubtask INTEGER DEFAULT 0,
                    | description TEXT NOT NULL,
                    | icon TEXT,
                    | hierarchyLevel INTEGER DEFAULT NULL
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE dbProjectIssueType (
                    | projectId INTEGER NOT NULL,
                    | issueTypeId INTEGER NOT NULL,
                    | PRIMARY KEY (projectId, issueTypeId),
                    | FOREIGN KEY (projectId) REFERENCES dbProject(id),
                    | FOREIGN KEY (issueTypeId) REFERENCES dbIssueType(id)
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // Single-column string store: key is the primary key, so each key has exactly one
            // value. IF NOT EXISTS leaves an existing table in place.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE TABLE IF NOT EXISTS keyValue (
                    |    key TEXT NOT NULL PRIMARY KEY,
                    |    value TEXT NOT NULL
                    |)
                """.trimMargin(),
                parameters = 0,
            )
            // All indexes are created after the tables because CREATE INDEX fails on a table that
            // does not exist yet. A lookup by issue_id can read rows from this index already
            // ordered by creation_date.
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX IF NOT EXISTS comment_index ON dbComment(issue_id, creation_date)",
                parameters = 0,
            )
            // Covers lookups by issueId, or by issueId and filename together.
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX dbAttachmentIndex ON dbAttachment(issueId, filename)",
                parameters = 0,
            )
            // A composite index serves only filters on its leading columns. For example, filtering
            // by issueId alone, or by issueId and projectId, uses it, but filtering by projectId
            // alone does not.
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX dbIssueFieldsIndex ON dbIssueField(issueId, projectId, issueTypeId, actionType)",
                parameters = 0,
            )
            // Lets the rows of one searchId be found without scanning the whole table.
            driver.execute(
                identifier = null,
                sql = "CREATE INDEX dbIssueSearchIndex ON dbIssueSearch(searchId)",
                parameters = 0,
            )
            // Indexes projectId alone.
            driver.execute(
                identifier = null,
                sql = """
                    |CREATE INDEX dbProjectIssueTypeIndex
                    |  ON dbProjectIssueType(projectId)
                """.trimMargin(),
                parameters = 0,
            )
            // All statements are executed immediately through the driver, so the returned
            // QueryResult.Unit carries no value.
            return QueryResult.Unit
        }

        // Executes no statements and ignores the callbacks, whatever oldVersion and newVersion are
        // passed.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}

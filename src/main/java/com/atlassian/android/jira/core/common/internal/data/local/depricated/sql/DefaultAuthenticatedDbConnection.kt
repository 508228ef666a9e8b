/*
 * Manages the authenticated SQLite database through SQLiteOpenHelper, building its schema from the
 * create statements and index statements held in the companion object. On a fresh install the
 * helper runs onCreate, which builds every table and then every index. On any version change
 * onUpgrade drops the known indices and tables and rebuilds them. Callers reach the database
 * through a lazily built BriteDatabase. wipeData removes the whole file, while
 * clearPersonallyIdentifiableInformation only empties the listed tables and keeps the schema.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.DbPermissions
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssue
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueField
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProject
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectIssueType
import com.atlassian.android.jira.core.features.issue.common.field.attachment.data.local.DbAttachment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.local.DbIssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbComment
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentMetadata
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.DbTransition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.DbTransitionField
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearch
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite
import rx.Scheduler

@Instrumented
internal class DefaultAuthenticatedDbConnection
/**
 * The helper is given the application context, but the context as passed is kept for
 * deleteDatabase in wipeData.
 */
constructor(
    private val context: Context,
    name: String,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
    errorHandler: DatabaseErrorHandler?,
    ioScheduler: Scheduler
) : SQLiteOpenHelper(context.applicationContext, name, factory, version, errorHandler), AuthenticatedDbConnection {

    // Lazy, so SqlBrite wraps this helper only on first access; query notifications are delivered
    // on ioScheduler.
    private val db: BriteDatabase by lazy {
        SqlBrite.Builder().build().wrapDatabaseHelper(this, ioScheduler)
    }

    override val briteDatabase: BriteDatabase
        get() = db

    // Default entry point, with DB_NAME, DB_VERSION 41 and no cursor factory or error handler.
    constructor(
        context: Context,
        ioScheduler: Scheduler
    ) : this(context, DB_NAME, factory = null, version = DB_VERSION, errorHandler = null, ioScheduler = ioScheduler)

    // A fresh database has nothing to drop, so tables and indices are created directly.
    override fun onCreate(db: SQLiteDatabase) {
        createTables(db)
    }

    // Every upgrade drops and recreates all tables; no data is migrated
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.dropTablesAndIndexesAndCache()
        createTables(db)

        // The notifications table is not in USER_TABLES, so it is dropped only for old versions:
        // upgrading 5 to 41 drops it, while 6 to 41 skips it. A failure is logged and not
        // rethrown, so the upgrade still finishes with the rebuilt tables.
        if (oldVersion < DB_DROP_NOTIFICATIONS_V1_VERSION) {
            try {
                DbUpgradeHelper.dropUserTables(db, "notifications")
            } catch (e: Exception) {
                Sawyer.unsafe.wtf(
                    TAG,
                    e,
                    "Unexpected failure on postUpgrade() from oldVersion: %d to newVersion: %d upgrade: %d",
                    oldVersion,
                    newVersion,
                    DB_DROP_NOTIFICATIONS_V1_VERSION
                )
            }
        }
    }

    // The helper is closed before the file is deleted so no open handle points at the removed
    // file.
    override fun wipeData() {
        close()
        context.deleteDatabase(databaseName)
    }

    // All deletes run in one BriteDatabase transaction, so either every listed table is emptied or
    // the whole clear is rolled back.
    override fun clearPersonallyIdentifiableInformation() {
        db.inTransaction {
            USER_TABLES.forEach { table ->
                db.transactionlessDelete(table)
            }
        }
    }

    // Tables are created before indices because each index statement needs its table to exist.
    private fun createTables(db: SQLiteDatabase) {
        CREATE_STATEMENTS.forEach(db::execSQL)

        CREATE_INDICES.forEach(db::execSQL)
    }

    // Indices are dropped before their tables; both use the name lists, so anything missing from
    // them survives the upgrade.
    private fun SQLiteDatabase.dropTablesAndIndexesAndCache() {
        USER_INDICES.forEach { index ->
            DbUpgradeHelper.dropUserIndexes(this, index)
        }

        USER_TABLES.forEach { table ->
            DbUpgradeHelper.dropUserTables(this, table)
        }
    }

    // A table created in CREATE_STATEMENTS but missing from USER_TABLES is neither cleared of
    // personal data nor dropped on upgrade.
    companion object {
        /**
         * Keep list of all tables in this database here. Their rows are deleted when clearing personal
         * information, and they are dropped on upgrade.
         */
        val USER_TABLES = arrayOf(
            "comments",
            "comment_metadata",
            "permissions",
            "issues",
            "attachments",
            "issue_fields",
            "issue_search",
            "issue_type",
            "project",
            "project_issue_type",
            "transitions",
            "transition_fields"
        )

        /**
         * Index names dropped on upgrade; these should match what CREATE_INDICES builds.
         */
        val USER_INDICES = arrayOf(
            "attachment_index",
            "comment_index",
            "issue_fields_index",
            "issue_search_index",
            "project_issue_type_index"
        )

        /**
         * All create table statements should be inlined here.
         *
         * As a general rule of thumb: Don't create it if you don't know what it does.
         */
        val CREATE_STATEMENTS = arrayOf(
            DbComment.CREATE,
            DbCommentMetadata.CREATE,
            DbPermissions.CREATE,
            DbIssue.CREATE,
            DbAttachment.CREATE,
            DbIssueField.CREATE,
            DbIssueSearch.CREATE,
            DbIssueType.CREATE,
            DbProject.CREATE,
            DbProjectIssueType.CREATE,
            DbTransition.CREATE,
            DbTransitionField.CREATE
        )

        /**
         * Same contract as [CREATE_STATEMENTS] but for indices
         */
        val CREATE_INDICES = arrayOf(
            DbAttachment.CREATE_INDEX,
            DbComment.CREATE_INDEX,
            DbIssueField.CREATE_INDEX,
            DbIssueSearch.CREATE_INDEX,
            DbProjectIssueType.CREATE_INDEX
        )
    }
}

// increment this value when you need to change the database schema
private const val DB_VERSION = 41

// name of this database
private const val DB_NAME = "JiraDb_Auth"

/**
 * Upgrades from a version below this one also drop the notifications table.
 */
private const val DB_DROP_NOTIFICATIONS_V1_VERSION = 6
/**
 * Log tag used when the notifications drop fails.
 */
private const val TAG = "DefaultAuthenticatedDbConnection"

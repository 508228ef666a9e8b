/*
 * Opens and maintains the app's local SQLite database, creating its tables on first use and
 * migrating older installed databases up to DB_VERSION. SQLiteOpenHelper calls onCreate or
 * onUpgrade and then onOpen; onUpgrade records both versions in dbVersionLog, runs postUpgrade,
 * and then clears a separate analytics queue database for one specific old version. postUpgrade
 * applies its steps in ascending version order: earlier steps are gated on oldVersion alone, and
 * later ones use shouldUpgrade, which also requires the step's version to be at or below
 * newVersion. Callers query through a BriteDatabase wrapping this helper, and onOpen logs missing
 * tables without failing.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.VisibleForTesting
import com.atlassian.android.common.account.db.DbAccountMigrationHelper
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade.accountMobileKitAuthMigration
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade.accountRemoveGroupsAndRolesMigration
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade.accountRemoveTableMigration
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade.accountRemoveUserInfoMigration
import com.atlassian.android.jira.core.common.internal.data.local.sql.DbSchemaHealthCheck
import com.atlassian.android.jira.core.common.internal.data.local.sql.DbVersionLog
import com.atlassian.android.jira.core.common.internal.data.local.sql.SchemaCheckFailed
import com.atlassian.android.jira.core.common.internal.data.local.sql.TableInfo
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteraction
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionPrompt
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistration
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite
import java.io.File
import rx.Scheduler

/**
 * The superclass receives the application context, while the stored context is used for file paths
 * and the mobilekit migration.
 */
@Instrumented
class DefaultDbConnection(
    private val context: Context,
    private val authApi: AuthApi,
    private val dbVersionLog: DbVersionLog,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int,
    errorHandler: DatabaseErrorHandler?,
    ioScheduler: Scheduler?
) : SQLiteOpenHelper(

    /**
     * Android docs specify that you should call Context.getApplicationContext() in order to prevent memory leaks.
     */
    context.applicationContext,
    name,
    factory,
    version,
    errorHandler
), DbConnection {

    /**
     * Fixes the database name and DB_VERSION with the default cursor factory and error handler,
     * and passes applicationContext, so the stored context is the application context too.
     */
    constructor(
        context: Context,
        ioScheduler: Scheduler?,
        authApi: AuthApi,
        dbVersionLog: DbVersionLog
    ) : this(
        context.applicationContext,
        authApi,
        dbVersionLog,
        DB_NAME,
        // Default cursor factory
        null,
        DB_VERSION,
        null,
        ioScheduler
    )

    /**
     * The `!!` throws NullPointerException when ioScheduler is null, so construction needs a
     * non-null scheduler despite the nullable parameter type.
     */
    private val db: BriteDatabase = SqlBrite.create()
        .wrapDatabaseHelper(this, ioScheduler!!)

    /**
     * Returns the same wrapper on every call, so all callers share this one helper.
     */
    override fun getBriteDatabase(): BriteDatabase = db

    /**
     * Creates the database from scratch
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Records the version the new database reports at this point, before any table exists.
        dbVersionLog.appendVersion(db.version)

        // A fresh install runs every statement in array order and lands directly on DB_VERSION, so
        // postUpgrade never runs for it.
        CREATE_STATEMENTS.forEach { statement: String ->
            db.execSQL(statement)
        }
    }

    /**
     * Example: going from 27 to 50 appends 27 and then 50, runs every postUpgrade step whose
     * version is above 27, and then empties the EventStore queue because oldVersion equals 27.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        dbVersionLog.appendVersion(oldVersion)
        dbVersionLog.appendVersion(newVersion)
        postUpgrade(db, oldVersion, newVersion)
        cleanupAnalyticsEventQueue(oldVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)

        // Runs on every open, including right after onCreate or onUpgrade, and checks only that
        // these three tables exist.
        val healthCheck = DbSchemaHealthCheck()
            .checkTableExists(TableInfo("push_registration"))
            .checkTableExists(TableInfo("app_interactions"))
            .checkTableExists(TableInfo("app_interaction_messages"))
            .performChecks(db)

        // A failed check is only logged, and the database stays open for use.
        if (healthCheck is SchemaCheckFailed) {
            ErrorEventLogger.logError("Schema check failed $healthCheck")
        }
    }

    override fun wipeData() {
        // not used atm
    }

    /**
     * Applies the migrations between oldVersion and newVersion.
     * Steps run through [safeExecute] log their failure and the remaining operations continue.
     */
    fun postUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // These first steps test oldVersion only; newVersion appears only in the log text.
        // Example: 30 to 50 adds the column, while 31 to 50 skips it.
        if (oldVersion < DB_LATEST_ACTIVITY_DATE_COLUMN_IN_PUSH_REGISTRATIONS_VERSION) {
            safeExecute(
                "Unexpected failure on postUpgrade() from " +
                        "oldVersion: $oldVersion to newVersion: $newVersion upgrade: " +
                        "$DB_LATEST_ACTIVITY_DATE_COLUMN_IN_PUSH_REGISTRATIONS_VERSION"
            ) {
                DbUpgradeHelper.addLastActivityDateColumnToPushRegistrationTable(db)
            }
        }

        // The two steps are wrapped separately, so a failure adding the column still lets the
        // account deletion run.
        if (oldVersion < DB_NEW_MOBEKIT_AUTH_LIBRARY_VERSION) {
            safeExecute(
                "Unexpected failure on postUpgrade() from " +
                        "oldVersion: $oldVersion to newVersion: $newVersion upgrade: " +
                        "$DB_NEW_MOBEKIT_AUTH_LIBRARY_VERSION"
            ) {
                DbAccountMigrationHelper.migration1AddLocalAuthIdColumn(db)
            }
            safeExecute(
                "Unexpected failure on postUpgrade() from " +
                        "oldVersion: $oldVersion to newVersion: $newVersion upgrade: " +
                        "$DB_NEW_MOBEKIT_AUTH_LIBRARY_VERSION"
            ) {
                val deletedRowCount = DbUpgradeHelper.deleteNonCloudSessionTokenAccounts(db)
                // Logs only when rows were removed, so the log entry carries a nonzero count.
                if (deletedRowCount > 0) {
                    ErrorEventLogger.logError("Deleted $deletedRowCount legacy accounts during upgrade to new mobilekit auth")
                }
            }
        }

        if (oldVersion < DB_ACCOUNT_SPLIT_VERSION) {
            // Handles its own exceptions, so nothing from the account split stops the later steps.
            formatDbAndMoveFiles(db, oldVersion, newVersion)
        }

        if (oldVersion < DB_ACCOUNT_STORES_GROUPS) {
            safeExecute(
                "Unexpected failure on postUpgrade() from " +
                        "oldVersion: $oldVersion to newVersion: $newVersion upgrade: " +
                        "$DB_ACCOUNT_STORES_GROUPS"
            ) {
                DbAccountMigrationHelper.migration1AddGroupsColumn(db)
            }
        }

        if (oldVersion < DB_ACCOUNT_STORES_APPLICATION_ROLES) {
            safeExecute(
                "Unexpected failure on postUpgrade() from " +
                        "oldVersion: $oldVersion to newVersion: $newVersion upgrade: " +
                        "$DB_ACCOUNT_STORES_APPLICATION_ROLES"
            ) {
                DbAccountMigrationHelper.addApplicationRoles(db)
            }
        }

        if (oldVersion < DB_MARK_PUSH_REGISTRATIONS_DIRTY) {
            // Unlike the steps above, this is not wrapped in safeExecute, so an SQL error here
            // propagates out of onUpgrade and skips everything after it.
            db.execSQL(
                "UPDATE push_registration " +
                        "SET dirty = 1"
            )
        }

        /**
         * A migration runs only if the oldVersion is before its migration point and the newVersion is at or after it.
         */
        if (shouldUpgrade(DB_ACCOUNT_MOBILEKIT_AUTH_MIGRATION_VERSION, oldVersion, newVersion)) {
            accountMobileKitAuthMigration(db, authApi, context)
        }
        if (shouldUpgrade(DB_CLEAR_LEGACY_PUSH_REGISTRATIONS_MIGRATION_VERSION, oldVersion, newVersion)) {
            // An upgrade starting below 44 runs this delete and the identical one at step 48.
            db.execSQL("DELETE FROM push_registration")
        }
        if (shouldUpgrade(DB_REMOVE_USER_INFO_MIGRATION_VERSION, oldVersion, newVersion)) {
            accountRemoveUserInfoMigration(db)
        }
        if (shouldUpgrade(DB_REMOVE_ROLES_AND_GROUPS_MIGRATION_VERSION, oldVersion, newVersion)) {
            accountRemoveGroupsAndRolesMigration(db)
        }
        if (shouldUpgrade(DB_REMOVE_ACCOUNT_TABLE_MIGRATION_VERSION, oldVersion, newVersion)) {
            accountRemoveTableMigration(db, context)
        }
        if (shouldUpgrade(DB_REMOVE_PUSH_REGISTRATIONS_FOR_STARGATE, oldVersion, newVersion)) {
            db.execSQL("DELETE FROM push_registration")
        }
        if (shouldUpgrade(DB_CREATE_NON_EXISTENT_TABLE, oldVersion, newVersion)) {
            // Creates the app interactions table for databases that started below 49.
            db.execSQL(DbAppInteraction.CREATE)
        }
        // Databases upgraded across 50 get the prompt table here.
        if (shouldUpgrade(DB_VERSION, oldVersion, newVersion)) {
            db.execSQL(DbAppInteractionPrompt.CREATE)
        }
    }

    /**
     * Runs the method, logging any exception instead of throwing it.
     */
    private fun safeExecute(errorMsg: String, method: () -> Unit) {
        // Catches Exception only, so an Error thrown by the step still propagates.
        try {
            method()
        } catch (ex: Exception) {
            ErrorEventLogger.logError(ex, errorMsg)
        }
    }

    private fun formatDbAndMoveFiles(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        try {
            // Each name goes through DbUtils.format before dropping, and the spread operator
            // passes the array as varargs.
            DbUpgradeHelper.dropUserIndexes(
                db,
                *arrayOf(
                    DbUtils.format("attachment_index"),
                    DbUtils.format("issue_transition_index"),
                    DbUtils.format("comment_index"),
                    DbUtils.format("issue_fields_index"),
                    DbUtils.format("issue_search_index"),
                    DbUtils.format("project_issue_type_index"),
                    DbUtils.format("issue_search_index"),
                    DbUtils.format("board_sprint_index"),
                    DbUtils.format("filtered_board_index")
                )
            )

            // Indexes are dropped first in the same try block, so a failure dropping an index
            // skips every table drop.
            DbUpgradeHelper.dropUserTables(
                db,
                *arrayOf(
                    DbUtils.format("comments"),
                    DbUtils.format("comment_count"),
                    DbUtils.format("permissions"),
                    DbUtils.format("issues"),
                    DbUtils.format("transitions"),
                    DbUtils.format("issue_transition"),
                    DbUtils.format("attachments"),
                    DbUtils.format("issue_fields"),
                    DbUtils.format("issue_search"),
                    DbUtils.format("notifications"),
                    DbUtils.format("issue_type"),
                    DbUtils.format("project"),
                    DbUtils.format("project_issue_type"),
                    DbUtils.format("board_sprint"),
                    DbUtils.format("backlog"),
                    DbUtils.format("sprint"),
                    DbUtils.format("filtered_board")
                )
            )
        } catch (ex: Exception) {
            ErrorEventLogger.logError(
                ex, "Unexpected failure on postUpgrade() from " +
                        "oldVersion: $oldVersion to newVersion: $newVersion upgrade: $DB_ACCOUNT_SPLIT_VERSION"
            )
        }

        // Runs in its own try block, so the files are still copied even if dropping failed.
        try {
            // Legacy layout: one subdirectory per account, named by its unique id, inside
            // filesDir/PermanentProtoStore.
            val permanentProtoStoreFile = File(context.filesDir, "PermanentProtoStore")

            // When the legacy directory is absent, nothing is copied and no account query runs.
            if (permanentProtoStoreFile.exists()) {
                // Example: id "a1" copies filesDir/PermanentProtoStore/a1 to
                // filesDir/a1/PermanentProtoStore.
                val accounts = DbUpgradeHelper.getAccountUniqueIds(db)
                accounts.forEach {
                    val sourceFile = File(permanentProtoStoreFile, it)
                    // Destination directory for relocated files and sub directories
                    val targetDirectory = File(context.filesDir, it)
                    val targetFile = File(targetDirectory, "PermanentProtoStore")
                    // With overwrite false and TERMINATE, an existing target, a missing source or
                    // any copy error stops this account's copy, and copyRecursively returns false;
                    // that result is ignored. The copy leaves the source directory in place.
                    sourceFile.copyRecursively(targetFile, false) { _, _ ->
                        OnErrorAction.TERMINATE
                    }
                }
            }
        } catch (ex: Exception) {
            ErrorEventLogger.logError(
                ex, "Unexpected failure on postUpgrade() from " +
                        "oldVersion: $oldVersion to newVersion: $newVersion upgrade: $DB_ACCOUNT_SPLIT_VERSION"
            )
        }
    }

    /**
     * Clears the analytics event queue when upgrading from [DB_ANALYTICS_EVENT_SERIALIZATION_BUG].
     */
    private fun cleanupAnalyticsEventQueue(oldVersion: Int) {
        // Matches only exactly version 27; upgrades from 26 or 28 leave the queue alone.
        if (oldVersion == DB_ANALYTICS_EVENT_SERIALIZATION_BUG) {
            var eventStoreDb: SQLiteDatabase? = null
            try {
                // Flags 0 means SQLiteDatabase.OPEN_READWRITE without CREATE_IF_NECESSARY, so a
                // missing EventStore.db throws; the catch logs that and the upgrade continues.
                eventStoreDb = SQLiteDatabase.openDatabase(context.getDatabasePath("EventStore.db").path, null, 0)
                eventStoreDb?.execSQL("DELETE FROM EventQueue")
            } catch (throwable: Throwable) {
                // Catches Throwable, so even an Error while cleaning the queue does not abort
                // onUpgrade.
                ErrorEventLogger.logError(throwable, "exception thrown while attempting to clean EventStore")
            } finally {
                // Runs on success and failure alike; eventStoreDb is still null when opening
                // failed, so nothing is closed then.
                eventStoreDb?.close()
            }
        }
    }

    /**
     * True only when the step's version lies in the half-open range above oldVersion up to and
     * including newVersion, which also keeps a step from running for a newVersion below it.
     */
    private fun shouldUpgrade(
        dbMigrationIntroductionVersionCode: Int,
        oldVersion: Int,
        newVersion: Int
    ) = oldVersion < dbMigrationIntroductionVersionCode && dbMigrationIntroductionVersionCode <= newVersion

    companion object {
        /**
         * Passed to SQLiteOpenHelper, so raising it makes the next open call onUpgrade with the
         * stored version as oldVersion.
         */
        private const val DB_VERSION = 50
        private const val DB_NAME = "JiraDb"

        /**
         * Version whose analytics event queue is cleaned up on upgrade.
         */
        private const val DB_ANALYTICS_EVENT_SERIALIZATION_BUG = 27

        /**
         * Steps from 31 to 41 are tested only against oldVersion in postUpgrade.
         */
        @VisibleForTesting
        val DB_LATEST_ACTIVITY_DATE_COLUMN_IN_PUSH_REGISTRATIONS_VERSION = 31

        @VisibleForTesting
        val DB_NEW_MOBEKIT_AUTH_LIBRARY_VERSION = 34

        @VisibleForTesting
        val DB_ACCOUNT_SPLIT_VERSION = 36

        @VisibleForTesting
        val DB_ACCOUNT_STORES_GROUPS = 39

        @VisibleForTesting
        val DB_ACCOUNT_STORES_APPLICATION_ROLES = 40

        @VisibleForTesting
        val DB_MARK_PUSH_REGISTRATIONS_DIRTY = 41

        /**
         * Steps from 43 to 49 are checked through shouldUpgrade.
         */
        @VisibleForTesting
        const val DB_ACCOUNT_MOBILEKIT_AUTH_MIGRATION_VERSION = 43

        @VisibleForTesting
        const val DB_CLEAR_LEGACY_PUSH_REGISTRATIONS_MIGRATION_VERSION = 44

        @VisibleForTesting
        const val DB_REMOVE_USER_INFO_MIGRATION_VERSION = 45

        @VisibleForTesting
        const val DB_REMOVE_ROLES_AND_GROUPS_MIGRATION_VERSION = 46

        @VisibleForTesting
        const val DB_REMOVE_ACCOUNT_TABLE_MIGRATION_VERSION = 47

        @VisibleForTesting
        const val DB_REMOVE_PUSH_REGISTRATIONS_FOR_STARGATE = 48

        @VisibleForTesting
        val DB_CREATE_NON_EXISTENT_TABLE = 49

        /**
         * The full schema for a fresh install; onCreate runs these in this order.
         */
        @VisibleForTesting
        @JvmField
        val CREATE_STATEMENTS = arrayOf(
            DbPushRegistration.CREATE,

            DbAppInteraction.CREATE,

            DbAppInteractionPrompt.CREATE,
        )
    }
}

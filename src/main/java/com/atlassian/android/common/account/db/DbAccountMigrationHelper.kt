/*
 * Holds the schema changes that upgrade the accounts table, each adding one column through a
 * single ALTER TABLE statement run on the given database.
 */
package com.atlassian.android.common.account.db

import android.database.sqlite.SQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Migrations on how to upgrade a DB from a prior version
 */
@Instrumented
object DbAccountMigrationHelper {

    @JvmStatic
    fun migration1AddLocalAuthIdColumn(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE accounts ADD COLUMN local_auth_id TEXT NOT NULL DEFAULT ''")
    }

    @JvmStatic
    fun migration1AddGroupsColumn(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE accounts ADD COLUMN groups TEXT NOT NULL DEFAULT '[]'")
    }
    @JvmStatic
    fun addApplicationRoles(db: SQLiteDatabase) {
        // Declares the column with no type, constraint or default, so existing rows hold null
        // there.
        db.execSQL("ALTER TABLE accounts ADD COLUMN application_roles")
    }
}

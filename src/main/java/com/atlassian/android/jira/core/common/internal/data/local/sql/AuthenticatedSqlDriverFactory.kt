/*
 * Builds the per-account SQLDelight driver over an Android SQLite file named from the account's
 * unique id. The generated schema creates or upgrades that file, and foreign-key enforcement is
 * switched on each time a connection opens.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

internal object AuthenticatedSqlDriverFactory {

    fun createAuthenticatedSqlDriver(account: Account, context: Context): SqlDriver {
        return AndroidSqliteDriver(
            schema = AuthenticatedDelightDatabase.Schema,
            context = context,
            name = "delight-${account.uniqueId}.db",
            callback = object : AndroidSqliteDriver.Callback(AuthenticatedDelightDatabase.Schema) {
                // SQLite leaves foreign keys off by default, and the setting applies per
                // connection, so it is set on every open and not only at creation.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // enforce foreign key constraints on every opened connection
                    db.execSQL("PRAGMA foreign_keys=ON;")
                }
            }
        )
    }
}

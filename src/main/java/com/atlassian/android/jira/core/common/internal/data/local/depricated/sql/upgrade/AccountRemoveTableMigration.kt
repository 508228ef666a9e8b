/*
 * Copies the current account's local auth id, account id and cloud id from the accounts table into
 * the "JiraPrefs" SharedPreferences, removes the "switch_account" launcher shortcut, then drops
 * account_index and the accounts table. Everything runs inside one runCatching, so any throwable
 * is reported through Sawyer with AccountRemoveTableMigrationFailed instead of propagating. The
 * drops come after the prefs write, so an error reading the row leaves the table in place. A
 * shortcut failure is caught on its own and does not stop the drops.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade

import android.content.Context
import android.content.pm.ShortcutManager
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.toSafeErrorString
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

fun accountRemoveTableMigration(db: SQLiteDatabase, context: Context): Unit = runCatching {
    // Only the first row with is_current = 1 is copied; with no such row nothing is written to
    // JiraPrefs and the drops still run.
    db.rawQuery(
        "SELECT local_auth_id, " +
            "account_id, " +
            "cloud_id " +
            "FROM accounts " +
            "WHERE is_current = 1",
        null
    ).use { cursor ->
        if (cursor.moveToFirst()) {
            val localAuthId: String = DbUtils.getString(cursor, "local_auth_id")
            val accountId: String = DbUtils.getString(cursor, "account_id")
            val cloudId: String = DbUtils.getString(cursor, "cloud_id")

            with(
                context.getSharedPreferences(
                    /* name = */ "JiraPrefs",
                    /* mode = */ Context.MODE_PRIVATE
                ).edit()
            ) {
                putString("CURRENT_ACCOUNT_LOCAL_AUTH_ID", localAuthId)
                putString("CURRENT_ACCOUNT_ACCOUNT_ID", accountId)
                putString("CURRENT_ACCOUNT_CLOUD_ID", cloudId)
                // commit writes synchronously, so the values are stored before the table they came
                // from is dropped.
                commit()
            }
        }
    }

    context.removeAccountShortcut()

    // Both an index and a table named account_index are dropped with IF EXISTS, so whichever form
    // exists goes, and a missing one is no error.
    db.execSQL("DROP INDEX IF EXISTS account_index")
    db.execSQL("DROP TABLE IF EXISTS account_index")
    db.execSQL("DROP TABLE IF EXISTS accounts")

}.getOrElse {
    Sawyer.safe.wtf(
        TAG,
        AccountRemoveTableMigrationFailed(it.toSafeErrorString()),
        "Failure while migrating away from account table"
    )
}

private fun Context.removeAccountShortcut() {
    runCatching {
        when {
            // ShortcutManager exists only from API 25; older devices skip this.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> {
                getSystemService(ShortcutManager::class.java).run {
                    disableShortcuts(listOf("switch_account"))
                    removeDynamicShortcuts(listOf("switch_account"))
                }
            }
        }
    }.onFailure {
        Sawyer.safe.d(TAG, it, "Error while removing account shortcut")
    }
}

private const val TAG = "AccountRemoveTableMigration"

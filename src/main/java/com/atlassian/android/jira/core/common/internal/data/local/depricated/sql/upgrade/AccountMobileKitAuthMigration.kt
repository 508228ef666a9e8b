package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import com.atlassian.android.common.db.utils.DbUtils
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.DbUpgradeHelper
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File

/**
 * Moves the `accounts` table to rely on MobileKit auth data:
 *
 *  - `migrateAccountAndSite`: updates each `accounts` entry that matches a MobileKit site with the new `unique_id`,
 *  `account_id` and `cloud_id` values.
 *
 *  - `removeAccountsNotFoundInMobileKit`: entries that were not matched on MK are removed, and the number removed is logged;
 *  none are removed when MK's signed-in accounts could not be read.
 *
 *  - `deleteOldDatabases`: deletes the `account{uniqueId}` and `JiraDb_Auth_{uniqueId}` SQL databases.
 *
 *  - `moveAllSharedPreferences`: moves each account's SharedPreferences to a file named after its new `unique_id`.
 */
fun accountMobileKitAuthMigration(db: SQLiteDatabase, authApi: AuthApi, context: Context) {
    // Any throwable is logged by class name only and not rethrown, so the upgrade goes on; steps
    // that already ran, such as the added columns, stay applied.
    try {
        // signed-in accounts from MobileKit, keyed by local auth id; null when they could not be read
        val accounts = blockingSignedInAuthAccounts(authApi)

        // the new columns default to an empty string until an account is matched on MobileKit
        db.addAccountIdAndCloudIdColumns()

        // unique ids naming the old "account{unique-id}" and "JiraDb_Auth_{unique-id}" DBs, read before they are updated
        val accountFks = DbUpgradeHelper.getAccountUniqueIds(db)

        // then the information within the `accounts` table must be updated in order to have
        // the correct unique_id, account_id and cloud_id
        accounts?.forEach { (localAuthId, authAccount) ->
            val accountId = authAccount.remoteId ?: return@forEach
            // Accounts without a remoteId are skipped, so their rows keep empty ids and are
            // deleted later. Only the first product's sites are matched.
            authAccount.productList
                ?.firstOrNull()
                ?.siteList.orEmpty()
                .forEach {
                    db.migrateAccountAndSite(it, accountId, localAuthId)
                }
        }

        //At this point after migrateAccountAndSite any account that no longer exists on MobileKit will have `account_id = ''` and `cloud_id = ''`
        //this is useful to remove those accounts out of the table, unless MobileKit's accounts could not be read
        if (accounts != null) db.removeAccountsNotFoundInMobileKit()

        // deleting the old db 'account{unique-id}' and 'JiraDb_Auth_{unique-id}'
        context.deleteOldDatabases(accountFks)
        // Runs after the update, so unique_id already holds the new value that names the new prefs
        // file. Deleted accounts get no move.
        context.moveAllSharedPreferences(db)
    } catch (ex: Throwable) {
       Sawyer.safe.wtf(
           TAG,
           MobileKitAuthMigrationFailure(),
           "Error while migrating to rely on mobilekit auth data. Exception class name: ${ex::class.java.name}")
    }
}

/**
 * A failed row is logged and skipped. A failed query ends the whole move without rethrowing.
 */
private fun Context.moveAllSharedPreferences(db: SQLiteDatabase) {
    try {
        // getting all the necessary unique_id to migrate the account prefs SharedPreferences to the new key.
        val cursor = db.rawQuery(
            "SELECT unique_id, " +
                    "instance_key, " +
                    "user_key " +
                    "FROM accounts",
            null,
        )
        cursor.use {
            while (it.moveToNext()) {
                try {
                    val uniqueId: String = DbUtils.getString(it, "unique_id")
                    val instanceName: String = DbUtils.getString(it, "instance_key")
                    val userName: String = DbUtils.getString(it, "user_key")
                    // The old name joins user and instance with "$". For example, "bob" and "a/b"
                    // give "account_prefs_bob$aSb".
                    moveSharedPreferences(
                        oldSharedPrefsName = "account_prefs_${"$userName$$instanceName".sanitised()}",
                        newSharedPrefsName = "account_prefs_${uniqueId.sanitised()}",
                    )
                } catch (ex: Throwable) {
                    Sawyer.safe.d(TAG, "Failed to move one authenticated shared prefs, moving on to next")
                }
            }
        }
    } catch (ex: Throwable) {
        Sawyer.safe.d(TAG, "Failed to move authenticated shared prefs data")
    }
}

/**
 * Sets the new unique_id (account id and cloud id), account_id and cloud_id on the account with the given local auth id
 * whose rest_uri contains the site's host.
 */
private fun SQLiteDatabase.migrateAccountAndSite(authSite: AuthSite, accountId: String, localAuthId: String) {
    // Sites lacking a cloud id or url are skipped. A url toHttpUrl cannot parse throws, which the
    // outer catch turns into a stop of all remaining steps.
    val cloudId = authSite.cloudId ?: return
    val restUri = authSite.url ?: return
    val host = restUri.toHttpUrl().host

    // unique_id becomes "{accountId}${cloudId}", for example "abc" and "c1" give "abc$c1". The
    // LIKE patterns match the whole host, so only rows of this local auth id whose rest_uri has
    // exactly that host are updated.
    execSQL(
        "UPDATE accounts " +
                "SET unique_id = ?, " +
                "account_id = ?, " +
                "cloud_id = ? " +
                "WHERE local_auth_id = ? " +
                "AND (rest_uri like ? OR rest_uri like ? OR rest_uri like ?)",
        arrayOf<Any>(
            "$accountId$$cloudId", accountId, cloudId, localAuthId,
            "%//$host", "%//$host/%", "%//$host:%",
        ),
    )
}

private fun SQLiteDatabase.removeAccountsNotFoundInMobileKit() {
    val accountsRemoved = delete(
        "accounts",
        // this condition applies for all those accounts to which we failed to detect a match on MK
        "account_id = '' OR cloud_id = ''",
        null
    )

    // Logged only when rows were deleted; the exception serves as a marker for the report.
    if (accountsRemoved > 0) {
        Sawyer.safe.wtf(TAG, AccountsRemovedException(), "Removed $accountsRemoved accounts")
    }
}

private fun SQLiteDatabase.addAccountIdAndCloudIdColumns() {
    // SQLite needs a non-null default to add a NOT NULL column to existing rows. The '' default is
    // what removeAccountsNotFoundInMobileKit matches on.
    execSQL("ALTER TABLE accounts ADD COLUMN account_id TEXT NOT NULL DEFAULT ''")
    execSQL("ALTER TABLE accounts ADD COLUMN cloud_id TEXT NOT NULL DEFAULT ''")
}

/**
 * Deletes the old per-account databases for the given unique ids.
 */
private fun Context.deleteOldDatabases(oldDbUniqueIds: List<String>) {
    // A failure on one id is logged and the remaining databases are still deleted.
    oldDbUniqueIds.forEach { uniqueId ->
       try {
           val sanitised = uniqueId.sanitised()
           deleteDatabase("account" + sanitised)

           val oldAuthenticationDB = "JiraDb_Auth_" + sanitised
           deleteDatabase(oldAuthenticationDB)
       } catch (ex: Throwable) {
           Sawyer.safe.d(TAG, "Unable to delete database")
       }
    }
}

private fun Context.moveSharedPreferences(
    oldSharedPrefsName: String,
    newSharedPrefsName: String,
) {
    val oldPrefs: SharedPreferences = getSharedPreferences(oldSharedPrefsName, Context.MODE_PRIVATE)
    val newPrefs: SharedPreferences = getSharedPreferences(newSharedPrefsName, Context.MODE_PRIVATE)
    val newPrefsEditor = newPrefs.edit()

    // Only String, Int, Long and Boolean values are copied; any other type is not carried over
    // before the old file is cleared.
    for ((key, value) in oldPrefs.all) {
        when (value) {
            is String -> newPrefsEditor.putString(key, value)
            is Int -> newPrefsEditor.putInt(key, value)
            is Long -> newPrefsEditor.putLong(key, value)
            is Boolean -> newPrefsEditor.putBoolean(key, value)
        }
    }
    // New values are queued before the old file is cleared.
    newPrefsEditor.apply()

    val oldPrefsEditor = oldPrefs.edit()
    oldPrefsEditor.clear()
    oldPrefsEditor.apply()

    // Android 7 and above can delete the SharedPreferences file itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Below API 24 only the contents are cleared and the empty file stays.
        deleteSharedPreferences(oldSharedPrefsName) // API >= 24
    }
}

/**
 * Blocks for the first map of signed-in accounts from MobileKit, keyed by local auth id.
 * Each AuthAccount holds its AuthProducts and their AuthSites.  Returns null in the case of an error.
 */
private fun blockingSignedInAuthAccounts(
    authApi: AuthApi
): Map<String, AuthAccount>? = runCatching {
    // Only the first emission is used. A null value throws at !! and falls through to null.
    authApi.signedInAuthAccounts
        .first()
        .toSingle()
        .toBlocking()
        .value()!!
}.getOrElse {
    Sawyer.safe.wtf(
        TAG,
        MobileKitGetSignedInAccountsFailure(),
        "Exception class name: ${it::class.java.name}")
    // With null no row is matched and none is deleted.
    null
}

/**
 * Replaces the path separator so the id can be part of a file name, for example "a/b" gives "aSb".
 */
private fun String.sanitised() = replace(File.separatorChar.toString(), "S")

private const val TAG = "AccountMobileKitAuthMigration"

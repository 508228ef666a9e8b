/*
 * Builds SQLDelight drivers for a per-account database file and attaches a callback that runs the
 * schema migrations plus one extra step after version 57. That step deletes the older per-account
 * databases of every account the repository returns, on the process scope and the IO dispatcher.
 * Failures are passed through nonFatalOrThrow and then logged. Each opened connection enables
 * foreign key enforcement.
 */
package com.atlassian.android.jira.core.common.internal.data.local

import android.app.Application
import android.content.Context

import androidx.sqlite.db.SupportSQLiteDatabase

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.`object`.sanitisedUniqueId
import com.atlassian.android.jira.core.data.AuthenticatedDelightDatabase
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthenticatedSqlDriverFactory @Inject constructor(
    private val application: Application,
    private val accountRepository: AccountRepository,
    @Process private val externalScope: CoroutineScope,
    @Suppress("DEPRECATION") private val errorEventLogger: ErrorEventLogger
) {

    // manually adds AfterVersion in addition AuthenticatedDelightDatabase.Schema.version
    // to be versioned to for deleting old account databases
    val version58Migration = AfterVersion(57) {
        // The deletion is launched and not awaited, so the migration callback can return before
        // the old files are gone.
        externalScope.launch(Dispatchers.IO) {
            // One runCatching wraps the whole loop, so an exception on one account skips the
            // deletions for the accounts after it.
            runCatching {
                // delete the old per-account databases
                accountRepository.getAccounts()
                    .forEach { account ->
                        application.deleteDatabase(
                            "account${account.sanitisedUniqueId()}"
                        )
                    }
            }.onFailure { exception ->
                errorEventLogger.logError(exception.nonFatalOrThrow())
            }
        }
    }

    /**
     * The name uses the raw uniqueId with a "delight-" prefix, so it can never equal the
     * "account"-prefixed legacy names that the migration deletes.
     */
    fun createAuthenticatedSqlDriver(account: Account, context: Context): SqlDriver {
        return AndroidSqliteDriver(
            schema = AuthenticatedDelightDatabase.Schema,
            context = context,
            name = "delight-${account.uniqueId}.db",
            callback = object : AndroidSqliteDriver.Callback(
                AuthenticatedDelightDatabase.Schema,
                version58Migration
            ) {
                // SQLite keeps foreign key enforcement per connection, so it is switched on in
                // onOpen, which runs on every open.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    db.execSQL("PRAGMA foreign_keys=ON;")
                }
            }
        )
    }
}

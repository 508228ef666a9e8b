/*
 * Wraps a Context so that files, cache and databases are kept apart for each account. Files and
 * cache go into a subfolder named by the account's sanitised id. Database names get that id
 * appended after an underscore, both when paths are looked up and when databases are opened. Calls
 * to getApplicationContext return another wrapper for the same account, so code that switches to
 * the application context still stays within that account.
 */
package com.atlassian.android.jira.core.base.di.authenticated

import android.content.Context
import android.content.ContextWrapper
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.`object`.sanitisedUniqueId

import java.io.File

/** Wrapper for standard [Context] that provides context and interface for the given Account. */
class AccountContext(
    baseContext: Context,
    val account: Account
) : ContextWrapper(baseContext) {

    override fun getFilesDir(): File {
        return File(super.getFilesDir(), account.sanitisedUniqueId())
    }

    override fun getCacheDir(): File {
        return File(super.getCacheDir(), account.sanitisedUniqueId())
    }

    /**
     * With a sanitised id of x, the name jira.db resolves to the path of jira.db_x under the base
     * context's database directory.
     */
    override fun getDatabasePath(name: String): File {
        return super.getDatabasePath(name.withAccountPostfix(account))
    }

    /**
     * A new wrapper is built on every call, so two calls return distinct objects.
     */
    override fun getApplicationContext(): AccountContext {
        return AccountContext(super.getApplicationContext(), account)
    }

    override fun openOrCreateDatabase(
        name: String,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?
    ): SQLiteDatabase {
        return super.openOrCreateDatabase(name.withAccountPostfix(account), mode, factory)
    }

    override fun openOrCreateDatabase(
        name: String,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?,
        errorHandler: DatabaseErrorHandler?
    ): SQLiteDatabase {
        return super.openOrCreateDatabase(name.withAccountPostfix(account), mode, factory, errorHandler)
    }

    /**
     * Goes through the overridden getDatabasePath, so the account postfix is applied. A null name
     * throws inside the try. That exception, like any other thrown while deleting, results in
     * false.
     */
    override fun deleteDatabase(name: String?): Boolean = try {
        SQLiteDatabase.deleteDatabase(getDatabasePath(name!!))
    } catch (ex: Exception) {
        false
    }

    private fun String.withAccountPostfix(account: Account): String {
        return "${this}_${account.sanitisedUniqueId()}"
    }
}

package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql

import android.database.sqlite.SQLiteDatabase
import com.squareup.sqlbrite.BriteDatabase

/**
 * Shared contract for a SQLite database. It exposes a wipe of all data, the BriteDatabase wrapper,
 * and raw readable and writable handles meant only for infrastructure code.
 */
interface DbConnection {
    /**
     * Wipe all information from the database.
     */
    fun wipeData()

    /**
     * The [BriteDatabase] wrapping this connection.
     */
    val briteDatabase: BriteDatabase

    /**
     * Returns a read-only database object. Subsequent reads will happen in a separate transaction from subsequent
     * inserts.
     *
     * NOTE: These should be used exclusively within infrastructure code, [DaoUtil] and wrappers should be created
     * when using sqlite outside of that scope.
     */
    fun getReadableDatabase(): SQLiteDatabase

    /**
     * Returns a writable database object. Note that you should _always_ use [BriteDatabase.createTransaction]
     * to ensure all operations are properly serialized.
     *
     * Failure to do so will result in undefined behaviour that has the potential to _destroy_ our databases.
     *
     * NOTE: These should be used exclusively within infrastructure code, [DaoUtil] and wrappers should be created
     * when using sqlite outside of that scope.
     */
    fun getWritableDatabase(): SQLiteDatabase
}

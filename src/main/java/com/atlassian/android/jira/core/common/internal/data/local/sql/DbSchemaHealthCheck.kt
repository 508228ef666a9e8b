/*
 * Collects tables to verify, then looks each one up in sqlite_master and returns SchemaCheckFailed
 * listing every missing or unqueryable table, or SchemaOk when none fail. Register tables with the
 * public checkTableExists before calling performChecks. Registered tables stay in the list, so
 * calling performChecks again rechecks all of them.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

import android.annotation.SuppressLint
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class DbSchemaHealthCheck {
    private val tables = arrayListOf<TableInfo>()

    fun checkTableExists(table: TableInfo): DbSchemaHealthCheck = apply {
        tables.add(table)
    }

    fun performChecks(db: SQLiteDatabase): HealthCheck {
        val fails = mutableListOf<TableInfo>()
        tables.forEach {
            try {
                checkTableExists(db, it, fails)
            } catch (e: SQLException) {
                fails.add(it)
                Sawyer.unsafe.e(TAG, e, "Error while querying table info")
            }
        }
        return if (fails.isEmpty()) SchemaOk else SchemaCheckFailed(fails)
    }

    @SuppressLint("Recycle")
    private fun checkTableExists(db: SQLiteDatabase, table: TableInfo, fails: MutableList<TableInfo>) {
        // Fills the two placeholders in SELECT_TABLE_SELECTION, so only rows of type table with
        // this exact name match.
        val args = arrayOf("table", table.name)
        val cursor = db.query("sqlite_master", null, SELECT_TABLE_SELECTION, args, null, null, null)
        try {
            // No matching row means the table does not exist.
            if (cursor.count == 0) {
                fails.add(table)
            }
        } finally {
            cursor.close()
        }
    }

    companion object {
        private const val SELECT_TABLE_SELECTION = "type = ? AND name = ?"
        private const val TAG = "DbSchemaHealthCheck"
    }
}

package com.atlassian.mobilekit.module.datakit.databasestore.room

import android.database.sqlite.SQLiteException
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.databasestore.DatabasePurger
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.DatakitSQLiteQuery
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.escape
import com.atlassian.mobilekit.module.datakit.databasestore.extensions.getNameValue

class RoomDatabasePurger(private val database: RoomDatabase) : DatabasePurger {

    private val sqLiteQuery = DatakitSQLiteQuery()

    /**
     * Fallback lifetime applied to tables that record a creation time but have no per-row
     * timeToLiveMillis column.
     */
    private val defaultExpiration = Expiration.default.hard

    @Throws(SQLiteException::class)
    override fun removeAll() {
        database.clearAllTables()
        Sawyer.safe.d(TAG, "All tables have been cleared")
    }

    private fun findAllTables(): Set<String> {
        val cursor = database.query(sqLiteQuery.selectTableNames(), null)

        val tables = mutableListOf<String>()
        cursor.use {
            while (cursor.moveToNext()) {
                tables.add(cursor.getNameValue().escape())
            }
        }
        return tables.toSet()
    }

    private fun findTableColumns(tableName: String): Set<String> {
        val cursor = database.query(sqLiteQuery.tableInfo(tableName), null)

        val columns = mutableListOf<String>()
        cursor.use {
            while (cursor.moveToNext()) {
                columns.add(cursor.getNameValue())
            }
        }
        return columns.toSet()
    }

    @Throws(SQLiteException::class)
    override fun removeAllExpired() {
        val expiredDataQueries = mutableListOf<SupportSQLiteStatement>()
        // Maps each quoted table name to its column names. Tables with neither expiry column get
        // no statement.
        val map = findAllTables().map { it to findTableColumns(it) }.toMap()

        map.forEach {
            // timeToLiveMillis wins when both columns exist, so each row's own lifetime is used: a
            // row created at 1000 with a timeToLiveMillis of 500 is deleted once the current time
            // passes 1500.
            if (it.value.contains("timeToLiveMillis")) {
                Sawyer.safe.d(TAG, "Going to remove expired data from ${it.key} table with timeToLiveMillis column")

                expiredDataQueries.add(database.compileStatement(sqLiteQuery.deleteExpired(it.key)))
            } else if (it.value.contains("creationTimeMillis")) {
                Sawyer.safe.d(TAG, "Going to remove expired data from ${it.key} table with creationTimeMillis column using default time to live")
                expiredDataQueries.add(database.compileStatement(sqLiteQuery.deleteExpired(it.key, defaultExpiration)))
            }
        }

        // Skips opening a transaction when no table qualifies. Inside it, the deletes either all
        // take effect or, if one throws, are rolled back together.
        if (expiredDataQueries.isNotEmpty()) {
            database.runInTransaction {
                expiredDataQueries.forEach {
                    it.executeUpdateDelete()
                }
                Sawyer.safe.d(TAG, "All expired data from ${expiredDataQueries.size} tables have been removed")
            }
        }
    }

    companion object {
        const val TAG = "RoomDatabasePurger"
    }
}

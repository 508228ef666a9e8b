/*
 * Runs the non-system table query on this driver and calls the block once for each returned table
 * name, in cursor order.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

internal fun SqlDriver.iterateOverNonSystemTables(block: (tableName: String) -> Unit) {
    // we ignore sqlite tables, our migration table and custom android tables
    executeQuery(
        null,
        DelightDbUtils.SQL_QUERY_ALL_NON_SYSTEM_TABLES,
        { cursor: SqlCursor ->
            while (cursor.next().value) {
                val tableName: String = cursor.getString(0)!!
                block(tableName)
            }
            // All rows are consumed inside the mapper, so it returns Unit wrapped as the required
            // QueryResult.
            QueryResult.Value(Unit)
        },
        0
    )
}

/*
 * Reads, inserts and deletes per-issue activity rows in the dbAllActivity table through a
 * SQLDelight driver. Reads return a Query whose rows are mapped from cursor columns in table
 * order, with the activity item column decoded by the adapter; writes store that item encoded by
 * the same adapter. Both writes notify listeners registered on the dbAllActivity table, so a live
 * GetAllActivityItemsQuery on that table is told to re-run after each insert or delete.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.data.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.jira.feature.issue.activity.impl.data.local.DbAllActivityItem

class DbAllActivityQueries(
    driver: SqlDriver,
    private val dbAllActivityAdapter: DbAllActivity.Adapter
) : TransacterImpl(driver) {
    /**
     * Column indexes 0 to 5 follow the SELECT column order; every column is forced non-null with
     * !!, so a null in any column throws while mapping.
     */
    fun <T : Any> getAllActivityItems(
        issueId: Long,
        limit: Long,
        offset: Long,
        mapper: (
            id: Long,
            issueId: Long,
            allActivityItem: DbAllActivityItem,
            endCursor: String,
            creationDate: String,
            timestamp: String
        ) -> T
    ): Query<T> = GetAllActivityItemsQuery(issueId, limit, offset) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getLong(1)!!,
            dbAllActivityAdapter.allActivityItemAdapter.decode(cursor.getString(2)!!),
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!
        )
    }

    /**
     * Builds a DbAllActivity from each row through the generic overload.
     */
    fun getAllActivityItems(
        issueId: Long,
        limit: Long,
        offset: Long
    ): Query<DbAllActivity> = getAllActivityItems(issueId, limit, offset) { id, issueId, allActivityItem, endCursor, creationDate, timestamp ->
        DbAllActivity(
            id,
            issueId,
            allActivityItem,
            endCursor,
            creationDate,
            timestamp
        )
    }

    fun writeAllActivityItem(
        issueId: Long,
        allActivityItem: DbAllActivityItem,
        endCursor: String,
        creationDate: String,
        timestamp: String
    ) {
        // The id column is passed as NULL so SQLite assigns it; the five placeholders take binding
        // indexes 0 to 4 in table column order, so the binding order must match the table
        // definition.
        driver.execute(909045403, """
            |INSERT INTO dbAllActivity
            |  VALUES (NULL,?,?,?,?,?)
            """.trimMargin(), 5) {
            bindLong(0, issueId)
            bindString(1, dbAllActivityAdapter.allActivityItemAdapter.encode(allActivityItem))
            bindString(2, endCursor)
            bindString(3, creationDate)
            bindString(4, timestamp)
        }
        notifyQueries(909045403) { emit ->
            emit("dbAllActivity")
        }
    }

    /**
     * Removes every row for the issue, not a single item.
     */
    fun deleteAllActivityItem(issueId: Long) {
        driver.execute(900209473, """DELETE FROM dbAllActivity
            |  WHERE issueId = ?""".trimMargin(), 1) {
            bindLong(0, issueId)
        }
        notifyQueries(900209473) { emit ->
            emit("dbAllActivity")
        }
    }

    private inner class GetAllActivityItemsQuery<out T : Any>(
        val issueId: Long,
        val limit: Long,
        val offset: Long,
        mapper: (SqlCursor) -> T
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("dbAllActivity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("dbAllActivity", listener = listener)
        }

        /**
         * Rows come newest creationDate first, and LIMIT/OFFSET page through them; for example
         * limit 20 with offset 40 returns the third page of twenty. creationDate is read as a
         * String, so the ordering compares it as text.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(241472751, """SELECT dbAllActivity.id, dbAllActivity.issueId, dbAllActivity.allActivityItem, dbAllActivity.endCursor, dbAllActivity.creationDate, dbAllActivity.timestamp FROM dbAllActivity
            |  WHERE issueId = ?
            |  ORDER BY creationDate DESC
            |  LIMIT ? OFFSET ?""".trimMargin(), mapper, 3) {
            bindLong(0, issueId)
            bindLong(1, limit)
            bindLong(2, offset)
        }

        override fun toString(): String = "DbAllActivity.sq:getAllActivityItems"
    }
}

/*
 * Room DAO that reads one issue's history newest first in pages, upserts batches of rows, and
 * clears all rows for an issue.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

@Dao
abstract class HistoryDao {

    /**
     * SQLite reads LIMIT a, b as offset then count: startAt 20 with maxResults 10 returns the 21st
     * to 30th rows by descending timestamp.
     */
    @Query(
        """
        SELECT * FROM $HISTORY_TABLE
        WHERE issue_id = :issueId
        ORDER BY timestamp DESC
        LIMIT :startAt, :maxResults
    """
    )
    abstract fun getHistory(issueId: Long, startAt: Int, maxResults: Int): Single<List<DbHistory>>

    /**
     * REPLACE overwrites any row with the same id, and the transaction writes the whole batch or
     * none of it.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveHistory(history: List<DbHistory>)

    @Query(
        """
        DELETE FROM $HISTORY_TABLE
        WHERE issue_id = :issueId
    """
    )
    /**
     * Runs on the calling thread, unlike getHistory, which is deferred behind a Single.
     */
    abstract fun deleteHistorySynchronous(issueId: Long)
}

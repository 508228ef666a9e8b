/*
 * Room queries over two tables keyed by issueId: worklog_table holds the worklog rows, and
 * worklog_count_table holds one total-count row per issue. Reads return RxJava 2 Singles, and both
 * inserts overwrite existing rows that conflict.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class WorklogDao {
    /**
     * The worklog id defines the list order for both full and paged reads.
     */
    @Query("SELECT * FROM worklog_table WHERE issueId = :issueId ORDER BY id ASC")
    abstract fun getAllWorklogsForIssue(issueId: Long): Single<List<DbWorklog>>

    /**
     * OFFSET skips startAt rows and LIMIT caps the page. Both use the same id ordering as the full
     * read, so pages line up with it.
     */
    @Query("SELECT * FROM worklog_table WHERE issueId = :issueId ORDER BY id ASC LIMIT :maxResults OFFSET :startAt")
    abstract fun getWorklogs(issueId: Long, startAt: Int, maxResults: Int): Single<List<DbWorklog>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveWorklogs(worklogs: List<DbWorklog>)

    /**
     * Room's Single fails when no row matches, so callers must supply a default for issues that
     * were never saved.
     */
    @Query("SELECT * FROM worklog_count_table WHERE issueId = :issueId")
    abstract fun getWorklogCountForIssue(issueId: Long): Single<DbWorklogCount>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun writeWorklogCount(dbWorklogCount: DbWorklogCount)

    @Query("DELETE FROM worklog_table WHERE issueId = :issueId")
    abstract fun deleteWorklogs(issueId: Long): Completable

    /**
     * Blocking variant of deleteWorklogs, for use inside a block that already runs as one action,
     * as saveWorklog does.
     */
    @Query("DELETE FROM worklog_table WHERE issueId = :issueId")
    abstract fun deleteWorklogsSynchronous(issueId: Long)

    @Query("DELETE FROM worklog_count_table WHERE issueId = :issueId")
    abstract fun deleteWorklogCount(issueId: Long): Completable
}

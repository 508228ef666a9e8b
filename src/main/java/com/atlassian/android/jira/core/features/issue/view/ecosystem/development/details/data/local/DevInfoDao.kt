/*
 * Room DAO that reads and writes the cached DbDevInfo row for one issue through RxJava types.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface DevInfoDao {
    /**
     * As a Room Single, this fails with EmptyResultSetException when no row matches.
     */
    @Query("SELECT * FROM DbDevInfo WHERE issueId = :issueId")
    fun selectDevInfo(issueId: Long): Single<DbDevInfo>

    /**
     * REPLACE makes a second insert for the same issueId overwrite the row.
     */
    @Insert(onConflict = REPLACE)
    fun insertDevInfo(ari: DbDevInfo): Completable
}

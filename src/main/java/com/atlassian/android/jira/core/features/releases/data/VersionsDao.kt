/*
 * Room DAO for the version cache, which has three parts: version rows, filter rows keyed by
 * project and status string, and a cross-reference table linking filters to versions. Cached pages
 * are read by joining the cross-references to versions, ordered by sequence. Text search goes
 * through the version_fts full-text table.
 */
package com.atlassian.android.jira.core.features.releases.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.atlassian.android.jira.core.features.releases.data.local.DbVersion
import com.atlassian.android.jira.core.features.releases.data.local.VersionFilter
import com.atlassian.android.jira.core.features.releases.data.local.VersionFilterCrossRef
import io.reactivex.Completable

@Dao
interface VersionsDao {

    /**
     * Room returns the new row id of the inserted filter.
     */
    @Insert
    fun insertVersionFilter(versionFilter: VersionFilter): Long

    @Insert
    fun insertVersions(versions: List<DbVersion>): Completable

    @Insert
    fun insertVersion(version: DbVersion): Completable

    @Insert
    fun insertVersionFilterCrossRef(versionFilterCrossRef: VersionFilterCrossRef): Long

    /**
     * Returns null when this project has no filter row for that status string.
     */
    @Query("SELECT * FROM version_filters WHERE projectId = :projectId AND  versionFilter = :filters")
    fun getVersionFilter(projectId: Long, filters: String): VersionFilter?

    @Query("select * from version_filter_cross_ref where versionFilterId = :versionFilterId AND versionId = :versionId")
    fun getVersionFilterCrossRef(versionFilterId: Long, versionId: Int): VersionFilterCrossRef?

    @Query("select max(sequence) from version_filter_cross_ref where versionFilterId = :versionFilterId")
    fun getLatestSequence(versionFilterId: Long): Int

    @Query("select * from version where id = :id")
    fun getVersion(id: String): DbVersion?

    @Query(
        """SELECT version.* from version_filter_cross_ref 
                JOIN version on version_filter_cross_ref.versionId = version.id 
                WHERE version_filter_cross_ref.versionFilterId = :versionFilterId 
                ORDER BY sequence desc Limit :startAt, :maxResults"""
    )
    /**
     * In SQLite, LIMIT a, b means offset a, count b. For example, startAt 20 and maxResults 10
     * returns the 21st to 30th rows by descending sequence.
     */
    fun getVersionsInFilter(versionFilterId: Long, startAt: Int, maxResults: Int): List<DbVersion>

    /**
     * This is a plain default method, not a Room query. It deletes the version rows, then the
     * cross-references, then the filters, as separate statements.
     */
    fun clearVersionEntities() {
        deleteVersions()
        deleteVersionsCrossRef()
        deleteVersionsFilter()
    }

    @Query("delete from version")
    fun deleteVersions()

    @Query("delete from version_filter_cross_ref")
    fun deleteVersionsCrossRef()

    @Query("delete from version_filters")
    fun deleteVersionsFilter()

    /**
     * Matches the query against version_fts and returns the version rows whose ids the full-text
     * match yields. The query must be valid FTS MATCH syntax.
     */
    @Query("SELECT * FROM version WHERE id IN (SELECT id FROM version_fts WHERE version_fts MATCH :query)")
    fun searchVersions(projectId: Long, query: String): List<DbVersion>
}

/*
 * Serves release versions from a local store through the data-access object, wrapping its blocking
 * calls in RxJava 1 Single and Completable, which run only when subscribed, and turning database
 * rows into app models with the transformations object. Per-project lists are cached as filters
 * keyed by a status key. writeVersionFilter creates or reuses a filter and links new versions to
 * it in sequence, and getProjectVersions reads pages back through that filter. Searches are
 * narrowed by status in memory instead.
 */
package com.atlassian.android.jira.core.features.releases.data.local

import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.features.releases.data.DbVersionsTransformations
import com.atlassian.android.jira.core.features.releases.data.VersionStatus
import com.atlassian.android.jira.core.features.releases.data.VersionsDao
import com.atlassian.android.jira.core.features.releases.domain.Version
import javax.inject.Inject
import rx.Completable
import rx.Single

class LocalReleasesDataSourceImpl @Inject constructor(
    private val dao: VersionsDao,
    private val dbVersionsTransformations: DbVersionsTransformations
) : LocalReleasesDataSource {

    override fun getVersionDetail(versionId: String): Single<Version> =
        Single.fromCallable { dao.getVersion(versionId) }
            .map { dbVersion -> with(dbVersionsTransformations) { dbVersion?.toAppModel() } }

    /**
     * The insert yields an RxJava 2 completable, converted here to the RxJava 1 type this
     * interface returns.
     */
    override fun writeVersionDetail(version: Version): Completable =
        dao.insertVersion(with(dbVersionsTransformations) { version.toDbModel() }).toV1Completable()

    /**
     * The query matches on text only, so status filtering happens afterwards in filterVersions.
     */
    override fun searchVersions(
        projectId: Long,
        versionStatus: List<VersionStatus>,
        searchQuery: String
    ): Single<List<Version>> =
        Single.fromCallable { dao.searchVersions(projectId, searchQuery) }
            .map { dbVersionList ->
                val updated = filterVersions(versionStatus, dbVersionList)
                updated.map { dbVersion -> with(dbVersionsTransformations) { dbVersion.toAppModel() } }
            }

    override fun getProjectVersions(
        projectId: Long,
        versionStatus: List<VersionStatus>,
        startAt: Int,
        maxResult: Int
    ): Single<List<Version>> =
        Single.fromCallable { dao.getVersionFilter(projectId, versionStatus.dbKey()) }
            .map { versionFilter ->
                if (versionFilter != null) {
                    // Pages through the versions linked to this filter using startAt and
                    // maxResult.
                    dao.getVersionsInFilter(versionFilter.versionFilterId, startAt, maxResult)
                } else {
                    // No filter stored for this project and status key means nothing has been
                    // cached, so the result is an empty list.
                    emptyList<DbVersion>()
                }
            }.toAppModel()

    /**
     * Without a forced refresh this completes at once and leaves the stored versions untouched.
     */
    override fun clearVersionEntities(isForceRefresh: Boolean): Completable =
        if (isForceRefresh) {
            Completable.fromCallable { dao.clearVersionEntities() }
        } else Completable.complete()

    override fun writeVersionFilter(
        projectId: Long,
        filterKey: String,
        versions: List<Version>,
        startAt: Int
    ): Completable =
        Completable.fromCallable {
            // The key must match the one getProjectVersions builds with dbKey, or cached pages
            // will not be found.
            val existingEntry = dao.getVersionFilter(projectId, filterKey)
            // Reuses the existing filter's id, otherwise uses the id returned by the new insert.
            val versionFilterId =
                existingEntry?.versionFilterId ?: dao.insertVersionFilter(VersionFilter(projectId = projectId, filters = filterKey))
            // Numbering continues from the highest stored sequence so later pages append after
            // earlier ones.
            var latest = dao.getLatestSequence(versionFilterId)
            versions.forEach { version ->
                if (dao.getVersionFilterCrossRef(versionFilterId, version.id.toInt()) == null) {
                    latest += 1
                    dao.insertVersionFilterCrossRef(
                        VersionFilterCrossRef(
                            version.id.toInt(),
                            versionFilterId,
                            latest
                        )
                    )
                }
            }
        }

    override fun writeVersions(versions: List<Version>): Completable =
        dao.insertVersions(
            versions.map { with(dbVersionsTransformations) { it.toDbModel() } }
        ).toV1Completable()

    // Helpers
    private fun Single<List<DbVersion>>.toAppModel() =
        map { dbVersionsList -> dbVersionsList.map { dbVersion -> with(dbVersionsTransformations) { dbVersion.toAppModel() } } }

    /**
     * With an empty status list, only non-archived rows of either release state are kept.
     */
    private fun filterVersions(versionStatus: List<VersionStatus>, dbVersionList: List<DbVersion>): List<DbVersion> {
        var updated = listOf<DbVersion>()

        // All statuses, or Released and Unreleased together, keep the whole list
        if (versionStatus.size != VersionStatus.values().size &&
            !(versionStatus.size == 2 && versionStatus.containsAll(listOf(VersionStatus.Released, VersionStatus.Unreleased)))
        ) {
            // Union with the empty starting list also drops duplicate rows; for example,
            // [Archived] keeps every archived row.
            updated = updated.union(dbVersionList.filter { it.archived == versionStatus.contains(VersionStatus.Archived) }).toList()
            // Narrow by release state only when Released or Unreleased is requested
            if (versionStatus.containsAny(listOf(VersionStatus.Released, VersionStatus.Unreleased))) {
                // For [Released, Archived], only rows that are both archived and released remain.
                updated = updated.filter { it.released == versionStatus.contains(VersionStatus.Released) }.toList()
            }
        } else {
            updated = dbVersionList
        }
        return updated
    }
}

/*
 * Serves a project's release versions from the local cache first, then decides whether to call the
 * remote data source. Any remote result is written back to the cache before it is emitted. Project
 * version pages come from the cache unless the cache page is empty or a refresh is forced.
 * Searches always emit the cached matches and then the remote ones. A version detail is fetched
 * remotely when it is missing, or also fetched when the cached copy is older than ten minutes.
 * Local writes are Completables chained with andThen, so subscribers get network data only after
 * the write completes.
 */
package com.atlassian.android.jira.core.features.releases.data

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.releases.data.local.LocalReleasesDataSource
import com.atlassian.android.jira.core.features.releases.data.local.dbKey
import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.domain.Version
import javax.inject.Inject
import org.joda.time.Duration
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * 10 minutes
 */
private const val EXPIRATION: Long = 10

class ReleasesRepositoryImpl @Inject constructor(
    private val remoteReleasesDataSource: RemoteReleasesDataSource,
    private val localReleasesDataSource: LocalReleasesDataSource,
    private val dateTimeProvider: DateTimeProvider
) : ReleasesRepository {

    /**
     * Expired means strictly more than ten minutes have passed since lastUpdated. For example, 11
     * minutes gives 660000 ms, which is more than 600000, so it is expired. Exactly 10 minutes is
     * not expired.
     */
    private val Version.isExpired
        get() = Duration(this.lastUpdated, dateTimeProvider.currentTimeMillis()).millis > TimeUnit.MINUTES.toMillis(
            EXPIRATION
        )

    /**
     * The startAt and maxResult values are used both for the cache query and for the remote
     * request, so cached pages and remote pages line up by offset.
     */
    override fun getProjectVersions(
        projectId: Long,
        startAt: Int,
        maxResult: Int,
        versionStatus: List<VersionStatus>,
        forceRefresh: Boolean,
        isLast: Boolean
    ): Observable<ReleaseVersions> =
        localReleasesDataSource.getProjectVersions(
            projectId = projectId, versionStatus = versionStatus, 
            startAt = startAt, maxResult = maxResult
        )
            .flatMapObservable { dbVersions ->
                val releaseVersions = ReleaseVersions(
                    isLast = isLast, maxResults = 0, self = "",
                    startAt = 0, total = 0, values = dbVersions
                )
                // This only builds the remote chain. It is emitted, and so performs its network
                // call and cache writes, only when it is returned below.
                val remote = remoteReleasesDataSource.getProjectVersions(
                    projectIdOrKey = projectId.toString(), startAt = startAt,
                    maxResult = maxResult, versionStatus = versionStatus
                )
                    .flatMapObservable { remoteReleasesVersions ->
                            val key = versionStatus.dbKey()
                            // The steps run in order: clearing with the forceRefresh flag, then
                            // linking this page to the status filter key at startAt, then storing
                            // the versions. Only then is the remote page emitted.
                            localReleasesDataSource.clearVersionEntities(forceRefresh)
                                .andThen(
                                localReleasesDataSource.writeVersionFilter(projectId, key, remoteReleasesVersions.values, startAt))
                                .andThen(localReleasesDataSource.writeVersions(remoteReleasesVersions.values))
                                .andThen(Observable.just(remoteReleasesVersions))
                        }
                    // For example, forceRefresh false with three cached versions skips the network
                    // entirely. An empty cache page or forceRefresh true goes remote.
                    if (forceRefresh || dbVersions.isEmpty()) {
                        remote
                    } else {
                        // On a cache hit, the wrapper reports zero for startAt, maxResults and
                        // total. It echoes the caller's isLast, so those fields carry no server
                        // paging data here.
                        Observable.just(releaseVersions)
                    }
            }

    /**
     * A null searchQuery becomes an empty string for both the local search and the remote search.
     */
    override fun searchProjectVersions(
        projectId: Long,
        versionStatus: List<VersionStatus>,
        searchQuery: String?
    ): Observable<List<Version>> = localReleasesDataSource.searchVersions(
        projectId = projectId,
        versionStatus = versionStatus,
        searchQuery = searchQuery.orEmpty()
    )
        .flatMapObservable { dbVersions ->
            val searchResult = Observable.just(dbVersions)
            val remote = remoteReleasesDataSource.searchVersion(
                projectIdOrKey = projectId.toString(),
                versionStatus = versionStatus,
                searchQuery = searchQuery.orEmpty()
            )
                .flatMapObservable { remoteVersions ->
                    localReleasesDataSource.writeVersions(remoteVersions).andThen(Observable.just(remoteVersions))
                }
            // The merge can emit two lists: the cached matches, then the remote matches once they
            // are stored. Subscribers should expect the results to be replaced, not appended.
            Observable.merge(searchResult, remote)
        }

    /**
     * Three cases: a missing cache entry goes remote only; a stale entry emits the cached copy and
     * then the fresh one; a fresh entry emits only the cached copy.
     */
    override fun getVersionDetail(versionId: String): Observable<Version> =
        localReleasesDataSource.getVersionDetail(versionId)
            .flatMapObservable {
                if (it == null) {
                    getRemoteVersion(versionId)
                } else {
                    if (it.isExpired) {
                        Observable.merge(Observable.just(it), getRemoteVersion(versionId))
                    } else {
                        Observable.just(it)
                    }
                }

            }

    /**
     * Skips the cache read but still writes the fetched version through getRemoteVersion.
     */
    override fun fetchVersionDetail(versionId: String): Observable<Version> = getRemoteVersion(versionId)

    private fun getRemoteVersion(versionId: String): Observable<Version> =
        remoteReleasesDataSource.getVersionDetail(versionId)
            .flatMapObservable {
                // The detail is stored before it is emitted, which also resets the age that
                // isExpired checks on later reads.
                localReleasesDataSource.writeVersionDetail(it).andThen(Observable.just(it))
            }

}

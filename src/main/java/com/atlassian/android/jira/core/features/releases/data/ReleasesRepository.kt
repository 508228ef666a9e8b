/*
 * The contract for reading project versions: paged and status-filtered lists, a search by query
 * text, and lookups of a single version by id, each returned as an RxJava Observable.
 */
package com.atlassian.android.jira.core.features.releases.data

import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.domain.Version
import rx.Observable

interface ReleasesRepository {

    /**
     * startAt and maxResult select the page. The caller passes the isLast flag of the content it
     * holds, and forceRefresh asks to bypass cached data.
     */
    fun getProjectVersions(
        projectId: Long,
        startAt: Int,
        maxResult: Int,
        versionStatus: List<VersionStatus>,
        forceRefresh: Boolean,
        isLast: Boolean
    ): Observable<ReleaseVersions>

    fun searchProjectVersions(
        projectId: Long,
        versionStatus: List<VersionStatus>,
        searchQuery: String?
    ): Observable<List<Version>>

    fun fetchVersionDetail(versionId: String): Observable<Version>

    fun getVersionDetail(versionId: String): Observable<Version>

}

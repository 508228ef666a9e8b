/*
 * Declares local storage for project versions as RxJava 1 Single and Completable calls: paged and
 * text-search reads filtered by version status, writes of version lists, per-page results saved
 * under a project and filter key, single-version detail reads and writes, and clearing of stored
 * entities driven by a force-refresh flag.
 */
package com.atlassian.android.jira.core.features.releases.data.local

import com.atlassian.android.jira.core.features.releases.data.VersionStatus
import com.atlassian.android.jira.core.features.releases.domain.Version
import rx.Completable
import rx.Single

interface LocalReleasesDataSource {

    fun getProjectVersions(
        projectId: Long,
        versionStatus: List<VersionStatus>,
        startAt: Int,
        maxResult: Int
    ): Single<List<Version>>

    fun searchVersions(
        projectId: Long,
        versionStatus: List<VersionStatus>,
        searchQuery: String
    ): Single<List<Version>>

    fun writeVersionFilter(
        projectId: Long,
        filterKey: String,
        versions: List<Version>,
        startAt: Int
    ): Completable

    fun writeVersions(
        versions: List<Version>
    ): Completable

    fun writeVersionDetail(
        version: Version
    ): Completable

    fun getVersionDetail(
        versionId: String
    ): Single<Version>

    fun clearVersionEntities(
        isForceRefresh: Boolean
    ): Completable
}

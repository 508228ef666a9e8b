/*
 * Defines the network contract the repository depends on. Statuses are passed as a typed list, and
 * results come back as domain types, not REST models.
 */
package com.atlassian.android.jira.core.features.releases.data

import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.domain.Version
import rx.Single

interface RemoteReleasesDataSource {
    fun getProjectVersions(
        projectIdOrKey: String,
        startAt: Int,
        maxResult: Int,
        versionStatus: List<VersionStatus>
    ): Single<ReleaseVersions>

    fun getVersionDetail(versionId: String): Single<Version>

    fun searchVersion(
        projectIdOrKey: String,
        versionStatus: List<VersionStatus>,
        searchQuery: String
    ): Single<List<Version>>
}

/*
 * Adapts ReleasesRestApi to the domain layer. Each list method flattens the status list into a
 * single comma-separated query value and then calls the matching endpoint. Each response is mapped
 * through extension functions brought into scope with with(restReleaseVersionsTransformer).
 */
package com.atlassian.android.jira.core.features.releases.data

import com.atlassian.android.jira.core.features.releases.data.remote.RestReleaseVersionsTransformer
import com.atlassian.android.jira.core.features.releases.domain.ReleaseVersions
import com.atlassian.android.jira.core.features.releases.domain.Version
import javax.inject.Inject
import rx.Single

class RemoteReleasesDataSourceImpl @Inject constructor(
    private val restApi: ReleasesRestApi, 
    private val restReleaseVersionsTransformer: RestReleaseVersionsTransformer
) : RemoteReleasesDataSource {
    override fun getProjectVersions(
        projectIdOrKey: String,
        startAt: Int,
        maxResult: Int,
        versionStatus: List<VersionStatus>
    ): Single<ReleaseVersions> {
        // Statuses are sent by their enum names. For example, [Unreleased, Released] becomes
        // "Unreleased,Released", and an empty list sends an empty string.
        val statusesCommaSeparated = versionStatus.joinToString(separator = ",", transform = { it.name })
        return restApi.getProjectVersions(projectIdOrKey, startAt, maxResult, statusesCommaSeparated)
            .map { releaseVersion -> with(restReleaseVersionsTransformer) { releaseVersion.toReleaseVersions() } }
    }

    override fun searchVersion(
        projectIdOrKey: String,
        versionStatus: List<VersionStatus>,
        searchQuery: String
    ): Single<List<Version>> {
        val statusesCommaSeparated = versionStatus.joinToString(separator = ",", transform = { it.name })

        // The search response has the same paged shape as the listing, but only its version list,
        // taken via releases(), is returned.
        return restApi.searchVersion(projectIdOrKey, statusesCommaSeparated, searchQuery)
            .map { releaseVersion -> with(restReleaseVersionsTransformer) { releaseVersion.releases() } }
    }

    /**
     * The single REST version is converted with toReleaseValues, so the detail uses the same
     * domain Version type as the list results.
     */
    override fun getVersionDetail(versionId: String): Single<Version> =
        restApi.getVersionDetail(versionId)
            .map { versionDetail -> with(restReleaseVersionsTransformer) { versionDetail.toReleaseValues() } }

}

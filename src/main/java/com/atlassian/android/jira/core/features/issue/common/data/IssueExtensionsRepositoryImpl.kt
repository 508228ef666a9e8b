/*
 * Serves an issue's extensions through the shared flowSource helper, which is given a remote fetch
 * plus a cache and streams the results as DataSource values. The local store holds extensions per
 * issue. The marketplace lookup goes straight to the remote source with no caching.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueExtensionsLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueExtensionsRemoteDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.VendorMarketplaceUrl
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.data.cache.flowSource

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IssueExtensionsRepositoryImpl @Inject constructor(
    private val remoteDataSource: IssueExtensionsRemoteDataSource,
    private val localDataSource: IssueExtensionsLocalDataSource
) : IssueExtensionsRepository {
    /**
     * Cache reads take the IdOrKey itself, while writes are keyed by issueId.value. The
     * ResultSource is handed to flowSource unchanged, and stream() turns the source into the
     * returned flow.
     */
    override fun getIssueExtensions(
        issueId: IdOrKey.IssueIdOrKey,
        source: ResultSource
    ): Flow<DataSource<IssueExtensions>> = flowSource(
        remote = { remoteDataSource.getExtensions(issueId) },
        source = source,
        cache = ExpirableFlowSource.Cache(
            read = { localDataSource.getExtensions(issueId) },
            write = { localDataSource.writeExtensions(issueId.value, it) }
        )
    ).stream()

    override suspend fun getGlanceMarketplaceInfo(url: String): VendorMarketplaceUrl {
        return remoteDataSource.getGlanceMarketplaceInfo(url)
    }
}

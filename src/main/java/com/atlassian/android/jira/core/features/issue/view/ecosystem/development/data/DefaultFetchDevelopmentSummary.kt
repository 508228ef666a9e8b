/*
 * Builds a flow of an issue's development summary. It pairs a remote fetch with a local expirable
 * cache and hands both to flowSource, together with the caller's ResultSource. The cache reads and
 * writes through the local data source under the issue's id.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local.IssueDevelopmentInfoLocalDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote.IssueDevelopmentInfoRemoteDataSource
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.data.cache.flowSource

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Fetch the development summary of an issue and cache it afterwards
 */
open class DefaultFetchDevelopmentSummary @Inject constructor(
    private val remoteClient: IssueDevelopmentInfoRemoteDataSource,
    private val localClient: IssueDevelopmentInfoLocalDataSource
) : FetchDevelopmentSummary {
    override fun execute(
        issueId: IdOrKey.IssueIdOrKey.IssueId,
        source: ResultSource
    ): Flow<DataSource<DevelopmentSummary>> {
        // Both lambdas capture issueId, so each call builds a fresh cache bound to one issue. The
        // writer receives a summary as it and stores it under that issue.
        val cache = ExpirableFlowSource.Cache<DevelopmentSummary>(
            { localClient.getDevelopmentSummary(issueId) },
            { localClient.writeDevelopmentSummary(issueId, it) }
        )

        // stream() turns the configured source into the returned Flow of DataSource values.
        return flowSource(source,
            { remoteClient.getDevelopmentSummary(issueId) },
            cache
        ).stream()
    }
}

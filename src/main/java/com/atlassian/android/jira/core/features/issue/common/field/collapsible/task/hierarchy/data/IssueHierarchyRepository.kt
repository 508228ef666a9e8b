/*
 * Keeps the hierarchy fetch and its observation apart. fetchHierarchy reads from the remote source
 * or the local cache and writes results locally, but returns nothing. observeIssueHierarchy
 * streams only the local source, so callers must observe and fetch separately to see fresh data.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.local.LocalIssueHierarchyDataSource
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.remote.RemoteIssueHierarchyDataSource
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal class IssueHierarchyRepository @Inject constructor(
    private val localDataSource: LocalIssueHierarchyDataSource,
    private val remoteDataSource: RemoteIssueHierarchyDataSource,
) {

    // Fills the local cache; observers get the result through observeIssueHierarchy.
    suspend fun fetchHierarchy(issueId: Long, forceRefresh: Boolean) {
        // forceRefresh true selects NETWORK_ONLY and otherwise CACHE_THEN_NETWORK_IF_EXPIRED. The
        // empty collect() drains the stream so the fetch and cache write run, suspending until the
        // stream completes.
        flowSource(
            if (forceRefresh) {
                ResultSource.NETWORK_ONLY
            } else {
                ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
            },
            { remoteDataSource.get(issueId) },
            ExpirableFlowSource.Cache(
                { localDataSource.get(issueId) },
                { localDataSource.write(issueId, it) }
            )
        ).streamData().collect()
    }

    /**
     * Emits whatever the local source holds for this issue, including values written by
     * fetchHierarchy.
     */
    fun observeIssueHierarchy(issueId: Long): Flow<IssueHierarchyInfo> =
        localDataSource.getHierarchyFlow(issueId)
}

/*
 * Loads and changes an issue's worklogs by combining a remote source with a local cache. The first
 * page goes through ExpirableDataSource, and later pages come straight from the network. Add, edit
 * and delete call the remote source first. Each then re-fetches time tracking and refreshes the
 * cache by clearing local worklogs and reloading the first page network-only. The time-spent hint
 * reads only the local cache.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.jira.feature.issue.presentation.JiraPermissionDeniedException
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogDataSource
import java.util.Date
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.Single

class WorklogRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteWorklogDataSource,
    private val localDataSource: LocalWorklogDataSource
) : WorklogRepository {
    override fun getFirstWorklogPage(issueId: Long, source: ResultSource): Observable<ExpirableResult<WorklogResult>> {
        // The remote fetch and the cached read both cover offset 0 with five items, so the two
        // stay aligned.
        val PAGE_SIZE = 5

        // Fetched pages are saved locally through the lambda. Both conversions are identity, since
        // remote and cached data are both WorklogResult.
        return ExpirableDataSource(
            fetchWorklogPage(issueId, 0, PAGE_SIZE),
            localDataSource.getWorklogs(issueId, 0, PAGE_SIZE),
            resultSourceStrategy(source) { localDataSource.saveWorklog(issueId, it) },
            ModelConversions({ it }, { it })
        ).getData()
    }

    /**
     * Later pages skip the cache and are never saved locally.
     */
    override fun getNextWorklogPage(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Single<ExpirableResult<WorklogResult>> =
        fetchWorklogPage(issueId, startAt, maxResults)

    override fun add(issueId: Long, worklogEditParams: WorklogEditParams): Single<WorklogItem> {
        return remoteDataSource
            .addWorklogItem(issueId, worklogEditParams)
            .flatMap {
                // Time tracking is synced before the refresh, and the emitted item is the server's
                // response to the add.
                syncTimeTracking(issueId)
                    .andThen(refreshWorklogsAndThenReturn(issueId, it))
            }
    }

    override fun edit(worklogItem: WorklogItem, worklogEditParams: WorklogEditParams): Single<WorklogItem> {
        return remoteDataSource
            .updateWorklogItem(worklogItem.issueId, worklogItem.id, worklogEditParams)
            .flatMap {
                syncTimeTracking(worklogItem.issueId)
                    .andThen(refreshWorklogsAndThenReturn(worklogItem.issueId, it))
            }
    }

    override fun delete(worklogItem: WorklogItem): Completable =
        if (worklogItem.canDelete)
            /**
             * Without canDelete, the call fails with JiraPermissionDeniedException and the server
             * is never called. After a delete, the sync and refresh run concurrently through
             * mergeWith, not one after the other.
             */
            remoteDataSource.deleteWorklogItem(worklogItem.issueId, worklogItem.id)
                .andThen(
                    syncTimeTracking(worklogItem.issueId)
                        .mergeWith(refreshWorklogs(worklogItem.issueId))
                )
        else
            Completable.error(JiraPermissionDeniedException())

    override fun getTimeSpentHint(issueId: Long, defaultValue: String): Single<String> {
        return localDataSource.getAllWorklogs(issueId)
            .map {
                // Takes the timeSpent of the latest-started cached worklog: entries started at
                // 09:00 ("2h") and 14:00 ("30m") give "30m". An empty cache, a missing value or an
                // error gives defaultValue.
                it.value?.data?.returnedWorklogs
                    .orEmpty()
                    .sortedByDescending { it.started }
                    .map { it.timeSpent }
                    .firstOrNull() ?: defaultValue
            }.onErrorReturn { defaultValue }
    }

    private fun refreshWorklogsAndThenReturn(issueId: Long, item: WorklogItem) =
        refreshWorklogs(issueId).andThen(Single.just(item))


    private fun refreshWorklogs(issueId: Long): Completable {
        // The local worklogs are cleared before the network-only reload, which saves the fresh
        // first page.
        return localDataSource.deleteWorklogs(issueId)
            .andThen(getFirstWorklogPage(issueId, ResultSource.NETWORK_ONLY))
            .toCompletable()
    }

    private fun fetchWorklogPage(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Single<ExpirableResult<WorklogResult>> =
        remoteDataSource.getWorklogs(issueId, startAt, maxResults)
            .map { ExpirableResult(it, ResultType.REMOTE, Date().time) }

    /**
     * Only completion or failure matters here, because the time tracking payload is discarded.
     */
    private fun syncTimeTracking(issueId: Long) =
        remoteDataSource.getTimeTrackingStream(issueId)
            .toCompletable()
}

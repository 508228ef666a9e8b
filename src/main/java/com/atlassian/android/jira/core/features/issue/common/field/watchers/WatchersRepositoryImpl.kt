/*
 * Serves issue watchers by pairing a remote source with a local cache. Reads go through
 * flowSource: the remote fetch is the loader, and the local source reads and saves the cached
 * copy, as selected by the given ResultSource. Updates send every add and remove to the remote
 * source concurrently, then fetch the current list remotely, store it locally and return it.
 * WatchersException failures are logged before being rethrown.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers

import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local.WatchersLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersException
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class WatchersRepositoryImpl @Inject constructor(
    private val watchersRemoteDataSource: WatchersRemoteDataSource,
    private val watchersLocalDataSource: WatchersLocalDataSource,
    private val errorEventLogger: ErrorEventLogger
) : WatchersRepository {

    override fun getWatchers(issueId: Long, source: ResultSource): Flow<Watchers> {
        // The cache read and write lambdas use the same issueId as the remote fetch.
        return flowSource(
            source,
            { watchersRemoteDataSource.getWatchers(issueId) },
            ExpirableFlowSource.Cache(
                { watchersLocalDataSource.getWatchers(issueId) },
                { watchersLocalDataSource.saveWatchers(issueId, it) }
            )
        ).streamData()
    }

    override suspend fun updateWatchers(
        issueId: Long,
        usersToAdd: List<String>,
        usersToRemove: List<String>
    ): Watchers = coroutineScope {
        // One child coroutine is launched per user id, so two adds and one remove run three
        // requests in parallel. joinAll waits for all of them before the refresh.
        val updateResult = try {
            // cancel if anything fails
            (usersToAdd.map { watcherId ->
                launch { watchersRemoteDataSource.addWatcher(issueId, watcherId) }
            } + usersToRemove.map { watcherId ->
                launch { watchersRemoteDataSource.removeWatcher(issueId, watcherId) }
            }).joinAll()

            // Refetching after the joins returns the server's list rather than one derived from
            // the add and remove lists.
            val watchersResponse = watchersRemoteDataSource.getWatchers(issueId)
            watchersLocalDataSource.saveWatchers(issueId, watchersResponse)
            Result.success(watchersResponse)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        // Only WatchersException is logged. Any other failure is rethrown by getOrThrow without
        // logging. On success, getOrThrow returns the saved watchers.
        val exception = updateResult.exceptionOrNull()
        if (exception is WatchersException) {
            errorEventLogger.logError(exception)
            throw exception
        }
        updateResult.getOrThrow()
    }
}

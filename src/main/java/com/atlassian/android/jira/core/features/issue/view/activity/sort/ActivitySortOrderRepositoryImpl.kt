/*
 * Saves and streams the user's activity sort order, keeping a remote and a local source in step.
 * Setting writes to the remote source first, logging but not rethrowing its failures, then always
 * writes the local source. Reading builds a flow whose fetch tries the remote source, then the
 * local value, then a default, with the local source serving as the cache.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort

import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ActivitySortOrderRepositoryImpl @Inject constructor(
        private val remoteDataSource: ActivitySortOrderRemoteDataSource,
        private val localDataSource: ActivitySortOrderLocalDataSource
) : ActivitySortOrderRepository {

    override suspend fun setActivitySortOrder(sortOrder: ActivitySortOrder) {
        try {
            remoteDataSource.setActivitySortOrder(sortOrder)
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates; any other error
            // is only logged.
            if (e is CancellationException) {
                throw e
            }

            ErrorEventLogger.logError(e)
        }

        // Runs even when the remote write failed, so the local value always holds the latest
        // choice.
        localDataSource.setActivitySortOrder(sortOrder)
    }

    /**
     * Returns null on any failure other than cancellation, which getActivitySortOrder reads as the
     * signal to fall back.
     */
    private suspend fun fetchActivitySortOrder(): ActivitySortOrder? = try {
        remoteDataSource.getActivitySortOrder()
    } catch (e: Throwable) {
        if (e is CancellationException) {
            throw e
        }
        ErrorEventLogger.logError(e)
        null
    }

    /**
     * The cache reads and writes the same local source that setActivitySortOrder updates, so a
     * saved choice is visible here even when the remote write failed.
     */
    override fun getActivitySortOrder(resultSource: ResultSource): Flow<ActivitySortOrder> =
            streamData(
                    flowSource(
                            resultSource,
                            {
                                // A failed remote fetch falls back to the locally saved order,
                                // then to OLDEST_FIRST, the same default the transformer uses
                                // for unknown values.
                                fetchActivitySortOrder()
                                        ?: localDataSource.getActivitySortOrder().value
                                        ?: ActivitySortOrder.OLDEST_FIRST
                            },
                            ExpirableFlowSource.Cache(
                                    { localDataSource.getActivitySortOrder() },
                                    { localDataSource.setActivitySortOrder(it) }
                            )
                    )
            )
}

/*
 * Serves recent-issue activities from a local cache backed by a remote source, through a cold flow
 * that reads the cache again on every collection. An empty cache leads to a remote fetch that is
 * stored. A fresh cache is cut to the page size, or skipped in favour of the remote source when a
 * cursor asks for a later page. An expired cache or a forced refresh emits the cached slice, then
 * fetches the first page and replaces the cache. Only the first cached Activities record is ever
 * consulted.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.domain.Activities
import com.atlassian.android.jira.core.features.home.domain.PageMetaData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.joda.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeRecentIssuesRepositoryImpl @Inject constructor(
    private val dateTimeProvider: DateTimeProvider,
    private val localRecentIssuesDataSource: LocalRecentIssuesDataSource,
    private val remoteRecentIssuesDataSource: RemoteRecentIssuesDataSource
) : HomeRecentIssuesRepository {

    override fun getRecentIssues(pageMetaData: PageMetaData, isRefresh: Boolean): Flow<Activities> = flow {
        localRecentIssuesDataSource.getActivities().let { activities ->
            when {
                // On an empty cache the caller's own page size and cursor are used, and the result
                // is stored with writeRecentIssues, not the clearing variant.
                activities.isEmpty() || activities.first().recentIssues.isEmpty() -> fetchActivities(
                    pageMetaData
                )
                else -> when (isExpired(activities.first()) || isRefresh) {
                    // a non-blank cursor asks for a following page
                    false -> if (pageMetaData.endCursor.isNotBlank()) {
                        fetchNextPageActivities(pageMetaData)
                    } else {
                        emit(activities.first().copy(recentIssues = activities.first().recentIssues.take(pageMetaData.pageSize)))
                    }
                    // Collectors receive two values here: the cached slice, then the remote first
                    // page. The remote page is fetched with INITIAL_PAGE_SIZE and an empty cursor
                    // whatever pageMetaData holds. The cache is cleared and rewritten only after
                    // both emits, so a fetch that throws leaves the cache unchanged.
                    true -> {
                        emit(activities.first().copy(recentIssues = activities.first().recentIssues.take(pageMetaData.pageSize))) //emit cached data
                        val remoteActivities = remoteRecentIssuesDataSource.fetchRecentIssues(
                            INITIAL_PAGE_SIZE,
                            INITIAL_END_CURSOR
                        )
                        emit(remoteActivities) //emit remote data
                        localRecentIssuesDataSource.clearAndWriteRecentIssues(remoteActivities)
                    }
                }
            }
        }
    }

    private suspend fun FlowCollector<Activities>.fetchActivities(pageMetaData: PageMetaData) {
        val remoteData = remoteRecentIssuesDataSource.fetchRecentIssues(
            pageMetaData.pageSize,
            pageMetaData.endCursor
        )
        // Writing before emitting means the data is stored even if the collector stops as soon as
        // it receives it.
        localRecentIssuesDataSource.writeRecentIssues(remoteData)
        emit(remoteData)
    }

    /**
     * Pages after the first go straight to the collector and are never written to the cache.
     */
    private suspend fun FlowCollector<Activities>.fetchNextPageActivities(pageMetaData: PageMetaData) {
        emit(
            remoteRecentIssuesDataSource.fetchRecentIssues(
                pageMetaData.pageSize,
                pageMetaData.endCursor
            )
        )
    }

    private fun isExpired(activities: Activities): Boolean {
        val duration = Duration(activities.timestamp, dateTimeProvider.currentTimeMillis())
        // Example: with timestamp 0 and now 600,001 ms, 600,001 > 600,000, so the cache is
        // expired. An age of exactly ten minutes still counts as fresh, and a timestamp in the
        // future gives a negative duration that is never expired.
        return duration.millis > TimeUnit.MINUTES.toMillis(EXPIRATION)
    }

    companion object {
        /**
         * Cache lifetime in minutes; isExpired converts it to milliseconds.
         */
        const val EXPIRATION = 10L
    }
}

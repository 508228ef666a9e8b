/*
 * Serves the home tab's recent-issue activities as a flow that emits one value per call, choosing
 * between the local cache and the remote source. getRecentIssues reads the cache first. An empty
 * cache triggers a remote fetch that is also cached, while an expired cache or a refresh reloads
 * the first page and replaces the cache. Otherwise a non-blank cursor fetches the next page
 * without caching it, and if there is none the cached entry is emitted trimmed to the page size.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.local.LocalRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote.RemoteRecentIssuesDataSource
import com.atlassian.android.jira.core.features.home.tab.domain.Activities
import com.atlassian.android.jira.core.features.home.tab.presentation.PageMetaData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.joda.time.Duration

class HomeRecentIssuesRepositoryImpl(
    private val dateTimeProvider: DateTimeProvider,
    private val localRecentIssuesDataSource: LocalRecentIssuesDataSource,
    private val remoteRecentIssuesDataSource: RemoteRecentIssuesDataSource
) : HomeRecentIssuesRepository {

    companion object {
        /**
         * Age after which the locally cached activities are treated as expired
         * and refreshed from the API.
         */
        const val EXPIRATION = 10L // min
    }

    /**
     * Expired only when the elapsed time exceeds 600000 ms, so an entry exactly 10 minutes old
     * still counts as fresh.
     */
    private fun Activities.isExpired() =
        Duration(timestamp, dateTimeProvider.currentTimeMillis())
            .millis > TimeUnit.MINUTES.toMillis(EXPIRATION)

    override fun getRecentIssues(pageMetaData: PageMetaData, isRefresh: Boolean): Flow<Activities> = flow {
        val localData = localRecentIssuesDataSource.getActivities()

        // Only the first cached entry is inspected, and one with an empty issue list counts as no
        // data.
        val hasLocalData = localData.isNotEmpty() && localData.first().recentIssues.isNotEmpty()
        val hasNextPage = pageMetaData.endCursor.isNotBlank()

        when {
            !hasLocalData -> {
                fetchActivities(pageMetaData)
            }

            // Checked before hasNextPage, so a paging request against a stale cache reloads the
            // first page instead.
            localData.first().isExpired() || isRefresh -> {
                // Reload the first page from scratch and replace the cached data
                remoteRecentIssuesDataSource.fetchRecentIssues(15, "").let {
                    emit(it)
                    localRecentIssuesDataSource.clearAndWriteRecentIssues(it)
                }
            }

            hasNextPage -> { fetchNextPageActivities(pageMetaData) }

            else -> {
                emit(
                    localData.first().let {
                        // With a page size of 10 and 25 cached issues, only the first 10 are
                        // emitted.
                        it.copy(recentIssues = it.recentIssues.take(pageMetaData.pageSize))
                    }
                )
            }
        }
    }

    private suspend fun FlowCollector<Activities>.fetchActivities(pageMetaData: PageMetaData) {
        remoteRecentIssuesDataSource.fetchRecentIssues(pageMetaData.pageSize, pageMetaData.endCursor).let {
            // Appends to the cache without clearing it, unlike the refresh path.
            localRecentIssuesDataSource.writeRecentIssues(it)
            emit(it)
        }
    }

    private suspend fun FlowCollector<Activities>.fetchNextPageActivities(pageMetaData: PageMetaData) {
        // Later pages are emitted but never written to the cache.
        remoteRecentIssuesDataSource.fetchRecentIssues(pageMetaData.pageSize, pageMetaData.endCursor).let {
            emit(it)
        }
    }
}

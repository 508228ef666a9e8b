/*
 * Contract for fetching an issue's watchers from the server and for adding or removing one watcher
 * by account ID.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers

interface WatchersRemoteDataSource {

    suspend fun getWatchers(issueId: Long): Watchers

    suspend fun addWatcher(issueId: Long, accountId: String)

    suspend fun removeWatcher(issueId: Long, accountId: String)
}

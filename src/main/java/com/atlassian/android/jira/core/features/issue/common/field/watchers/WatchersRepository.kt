/*
 * Declares watcher access for an issue: a flow of watchers from a chosen ResultSource, and a
 * suspending batch add/remove that returns the resulting watchers.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers

import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

interface WatchersRepository {
    fun getWatchers(issueId: Long, source: ResultSource): Flow<Watchers>

    suspend fun updateWatchers(issueId: Long, usersToAdd: List<String>, usersToRemove: List<String>): Watchers
}

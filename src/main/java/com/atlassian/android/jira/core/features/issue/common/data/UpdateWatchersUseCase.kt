/*
 * Declares one suspending operation that updates an issue's watchers and returns the resulting
 * Watchers.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.watchers.Watchers

interface UpdateWatchersUseCase {
    suspend fun execute(issueId: Long, watchers: List<User>, newWatchers: List<User>): Watchers
}

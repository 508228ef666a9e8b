package com.atlassian.jira.feature.inapp.notifications.data

import kotlinx.coroutines.flow.Flow

/**
 * The number of unread notifications of each issue, keyed by the issue.
 */
interface GetIssueUpdatesUseCase {
    fun execute(): Flow<Map<String, Int>>
}

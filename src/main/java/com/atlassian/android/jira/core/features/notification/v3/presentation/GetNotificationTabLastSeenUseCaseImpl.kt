/*
 * Passes the last-seen lookup straight to NotificationTabLastSeenRepository, with no caching or
 * default of its own.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import javax.inject.Inject

class GetNotificationTabLastSeenUseCaseImpl @Inject constructor(
    private val repository: NotificationTabLastSeenRepository
) : GetNotificationTabLastSeenUseCase {

    override suspend fun execute(id: String): Long {
        return repository.getLastSeen(id)
    }
}

/*
 * Implements the last-seen save by handing straight to the repository's saveLastSeen, so it runs
 * within the caller's coroutine.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import javax.inject.Inject

class SaveNotificationTabLastSeenUseCaseImpl @Inject constructor(
    private val notificationTabLastSeenRepository: NotificationTabLastSeenRepository
) : SaveNotificationTabLastSeenUseCase {
    override suspend fun execute() {
        notificationTabLastSeenRepository.saveLastSeen()
    }
}

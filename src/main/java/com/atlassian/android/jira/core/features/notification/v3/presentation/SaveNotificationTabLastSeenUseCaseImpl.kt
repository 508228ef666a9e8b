package com.atlassian.android.jira.core.features.notification.v3.presentation

class SaveNotificationTabLastSeenUseCaseImpl(
    private val notificationTabLastSeenRepository: NotificationTabLastSeenRepository
) : SaveNotificationTabLastSeenUseCase {
    override suspend fun execute() {
        notificationTabLastSeenRepository.saveLastSeen()
    }
}

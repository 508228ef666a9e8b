package com.atlassian.jira.feature.inapp.notifications.data

import com.atlassian.android.jira.core.features.notification.data.NotificationRepository
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The unread in-app notifications of the user, counted by the key of the issue they are about.
 */
class NotificationIssueUpdatesUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : GetIssueUpdatesUseCase {

    override fun execute(): Flow<Map<String, Int>> =
        notificationRepository.getNotificationStream().asFlow().map { notifications ->
            notifications.notifications
                .filter { !it.isRead && it.issueKey != null }
                .groupingBy { it.issueKey!! }
                .eachCount()
        }
}

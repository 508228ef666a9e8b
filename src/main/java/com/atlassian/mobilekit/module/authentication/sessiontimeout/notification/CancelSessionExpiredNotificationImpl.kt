/*
 * Hides the session expired notification of one account, if one was recorded: it looks up the
 * stored notification id and passes it, with the per-account tag, to the notification service.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService

class CancelSessionExpiredNotificationImpl(
    private val notificationIdRepository: NotificationIdRepository,
    val notificationService: AtlassianNotificationService
) : CancelSessionExpiredNotification {

    override fun invoke(forAccount: RemoteAccountId) {
        (notificationIdRepository.getSessionExpiredNotificationId(forAccount) as? NotificationIdRepository.NotificationId.Found)?.let {
            notificationService.hideNotification(
                notificationId = it.value,
                uniqueTag = SessionExpiredNotificationType.getUniqueTag(forAccount)
            )
        }
    }
}

/*
 * Hides the session timeout notification of one account by looking up its stored notification id
 * and asking the notification service to hide that id under the account's timeout tag.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

import com.atlassian.mobilekit.base.contract.AtlassianNotificationService

class CancelSessionTimeoutNotificationImpl(
    private val notificationIdRepository: NotificationIdRepository,
    private val notificationService: AtlassianNotificationService
) : CancelSessionTimeoutNotification {

    override fun invoke(forAccount: RemoteAccountId) {
        (notificationIdRepository.getSessionTimeoutNotificationId(forAccount) as? NotificationIdRepository.NotificationId.Found)?.let {
            notificationService.hideNotification(
                notificationId = it.value,
                uniqueTag = SessionTimeoutNotificationType.getUniqueTag(forAccount)
            )
        }
    }
}

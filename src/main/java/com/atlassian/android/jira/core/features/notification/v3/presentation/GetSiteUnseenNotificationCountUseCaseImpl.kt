/*
 * Counts unseen Jira notifications for the current account's site. It first reads the last-seen
 * time for the account's unique id, then fetches notifications. It counts those matching the
 * account's cloud id that are unread, owned by jira and newer than that time. Any non-success
 * result yields 0, indistinguishable from having nothing unseen.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient

import java.util.Date
import javax.inject.Inject

class GetSiteUnseenNotificationCountUseCaseImpl @Inject constructor(
    @GenericNotificationsClient
    private val notificationsClient: NotificationsClient,
    private val getNotificationTabLastSeenUseCase: GetNotificationTabLastSeenUseCase,
    private val account: Account
) : GetSiteUnseenNotificationCountUseCase {

    /**
     * Only cloud notification count is supported. This is performed by counting and comparing timestamp.
     */
    override suspend fun execute(): Int {
        val lastSeen = getNotificationTabLastSeenUseCase.execute(account.uniqueId)

        return when (val result = notificationsClient.fetchNotifications()) {
            is Result.Success ->
                result.value.count {
                    it.objectAri.cloudId == account.cloudId &&
                        !it.isRead &&
                        it.objectAri.resourceOwner == "jira" &&
                        it.timestamp.after(Date(lastSeen))
                }
            else -> 0
        }
    }
}

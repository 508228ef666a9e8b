/*
 * Counts unseen Jira notifications for each cloud site, so a caller can show a badge per site. One
 * fetch of notifications is grouped by cloud ID, and each site's count is taken against the
 * last-seen time kept for this account and that site. A failed fetch yields an empty map, just as
 * if there were no notifications.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.di.authenticated.GenericNotificationsClient
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient
import java.util.Date
import javax.inject.Inject

internal class GetUnseenNotificationCountUseCaseImpl @Inject constructor(
    @GenericNotificationsClient private val notificationsClient: NotificationsClient,
    private val account: Account,
    private val getNotificationTabLastSeenUseCase: GetNotificationTabLastSeenUseCase
) : GetUnseenNotificationCountUseCase {
    override suspend fun execute(): Map<String, Int> {
        val result = notificationsClient.fetchNotifications()
        // Anything other than a success (a failure, for example) gives an empty map, with no error
        // passed on.
        if (result !is Result.Success) {
            return emptyMap()
        }
        val notifications = result.value
        // The grouping keys give the distinct cloud IDs, and notifications with a null cloud ID
        // are dropped. A site whose notifications are all read or old still gets an entry, with
        // the value 0.
        return notifications.groupBy { it.objectAri.cloudId }
            .keys.toList().filterNotNull()
            .map { cloudId ->
                // last-seen timestamps are stored per account and cloud site
                val lastSeenKey =
                    account.accountId + "\$" + cloudId
                // The returned value is used as epoch milliseconds.
                val lastSeen = getNotificationTabLastSeenUseCase.execute(
                    lastSeenKey
                )
                // Each counted notification is unread, owned by "jira" and strictly newer than the
                // last-seen time. A notification stamped exactly at lastSeen is not counted.
                val count = notifications.count {
                    it.objectAri.cloudId == cloudId && !it.isRead && it.objectAri.resourceOwner == "jira" && it.timestamp.after(
                        Date(lastSeen)
                    )
                }
                cloudId to count
            }.toMap()
    }
}

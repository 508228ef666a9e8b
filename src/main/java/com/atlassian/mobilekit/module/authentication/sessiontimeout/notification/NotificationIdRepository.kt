package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

import kotlin.jvm.JvmInline

interface NotificationIdRepository {

    fun saveSessionTimeoutNotificationId(accountId: RemoteAccountId, notificationId: Int)

    fun saveSessionExpiredNotificationId(accountId: RemoteAccountId, notificationId: Int)

    /**
     * Returns the session timeout notification ID for given [accountId].
     */
    fun getSessionTimeoutNotificationId(accountId: RemoteAccountId): NotificationId

    /**
     * Returns the session expired notification ID for given [accountId].
     */
    fun getSessionExpiredNotificationId(accountId: RemoteAccountId): NotificationId

    /**
     * Found wraps the stored ID. NotFound means nothing was saved for that account, and the cancel
     * paths then do nothing.
     */
    sealed interface NotificationId {

        @JvmInline
        value class Found(val value: Int) : NotificationId

        data object NotFound : NotificationId
    }
}

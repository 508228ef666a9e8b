/*
 * Stores the ids of each account's session timeout and session expired notifications in a
 * preference store, so that they can later be looked up and hidden. Each kind has its own key,
 * built from a fixed prefix and the account id, so the two ids of one account are kept apart.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepository.NotificationId
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

import com.atlassian.mobilekit.module.authentication.sessiontimeout.MobileSessionTimeout
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

class NotificationIdRepositoryImpl(
    @MobileSessionTimeout private val preferenceStore: PreferenceStore
) : NotificationIdRepository {

    override fun saveSessionTimeoutNotificationId(accountId: RemoteAccountId, notificationId: Int) {
        // Overwrites any id saved earlier for the same account and kind.
        preferenceStore.put(makeSessionTimeoutNotificationIdKey(accountId), notificationId)
    }

    override fun saveSessionExpiredNotificationId(accountId: RemoteAccountId, notificationId: Int) {
        preferenceStore.put(makeSessionExpiredNotificationIdKey(accountId), notificationId)
    }

    override fun getSessionTimeoutNotificationId(accountId: RemoteAccountId): NotificationId {
        // A missing value maps to NotFound. For example, after saving 42 this returns Found(42);
        // before any save it returns NotFound.
        return preferenceStore.get(makeSessionTimeoutNotificationIdKey(accountId))?.let {
            NotificationId.Found(it)
        } ?: NotificationId.NotFound
    }

    override fun getSessionExpiredNotificationId(accountId: RemoteAccountId): NotificationId {
        return preferenceStore.get(makeSessionExpiredNotificationIdKey(accountId))?.let {
            NotificationId.Found(it)
        } ?: NotificationId.NotFound
    }

    companion object {
        /**
         * The key text is the prefix followed by the account id's string form; Int::class tells
         * the store which type to read back.
         */
        fun makeSessionTimeoutNotificationIdKey(accountId: RemoteAccountId) =
            Key<Int?>("session_timeout_notification_id_$accountId", Int::class)

        fun makeSessionExpiredNotificationIdKey(accountId: RemoteAccountId) =
            Key<Int?>("session_expired_notification_id_$accountId", Int::class)
    }
}

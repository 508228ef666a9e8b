package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.model.Result
import kotlinx.coroutines.flow.Flow

/**
 * getNotifications and the observe methods read the local cache, while fetchNotifications and the
 * mark and clear calls return a Result that callers check for failure. trackingSource defaults to
 * null everywhere except markSeen, where callers must pass it explicitly, even if null.
 */
interface NotificationsClient {

    /**
     * Returns the cached notifications
     */
    fun getNotifications(): List<CloudNotification>

    /**
     * Fetches the notifications
     */
    fun fetchNotifications(trackingSource: String? = null): Result<List<CloudNotification>>

    /**
     * Observes the cached notifications
     */
    @Deprecated("Use observeNotificationsFlow instead")
    fun observeNotifications(): LiveData<List<CloudNotification>>

    /**
     * Observes the cached notifications
     */
    fun observeNotificationsFlow(): Flow<List<CloudNotification>>

    /**
     * Mark notification with the given id as read
     */
    fun markAsRead(id: String, trackingSource: String? = null): Result<Unit>

    /**
     * Mark list of id as read
     */
    fun markAsRead(ids: List<String> , trackingSource: String? = null): Result<Unit>

    /**
     * Clear notification with the given id
     */
    fun clear(id: String, trackingSource: String? = null): Result<Unit>

    /**
     * Clear specific group and its notifications
     */
    fun clearGroup(groupId: String, trackingSource: String? = null): Result<Unit>

    /**
     * Clear all notifications
     */
    fun clearAll(trackingSource: String? = null): Result<Unit>

    /**
     * Mark all notifications as read
     */
    fun markAllAsRead(trackingSource: String? = null): Result<Unit>

    /**
     * Mark group of notification as read
     */
    fun markGroupAsRead(groupId: String, trackingSource: String? = null): Result<Unit>

    /**
     * Mark all notification as seen
     */
    fun markSeen(trackingSource: String?): Result<Unit>

    /**
     * Clear all cache
     */
    fun clearCache()

    /**
     * Clear expired cache
     */
    fun clearExpiredCache()
}

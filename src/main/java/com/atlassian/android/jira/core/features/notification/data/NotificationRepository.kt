/*
 * Declares the notification data contract: an Rx Observable of Notifications, plus Completable
 * commands that sync, discard, mark as seen or read, and clear the cache.
 */
package com.atlassian.android.jira.core.features.notification.data

import rx.Completable
import rx.Observable

/**
 * Provides persistence operations on notification items
 */
interface NotificationRepository {

    /**
     * Return a stream of [Notification][com.atlassian.android.jira.core.features.notification.data.Notification]
     */
    fun getNotificationStream(): Observable<Notifications>

    fun sync(): Completable

    /**
     * Per-item operations identify an item by its id together with objectType and objectId.
     */
    fun discard(id: String, objectType: String, objectId: String): Completable
    fun discardAll(): Completable

    fun markAllAsSeen(): Completable
    fun markAsRead(id: String, objectType: String, objectId: String): Completable
    fun markAllAsRead(): Completable

    fun markIssueAsRead(issueId: String): Completable

    fun clearCache(): Completable
}

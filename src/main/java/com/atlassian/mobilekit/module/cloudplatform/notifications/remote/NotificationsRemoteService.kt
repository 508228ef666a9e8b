/*
 * Declares the remote notification operations: fetching a page of notifications and changing state
 * by group, from a given id onward, by an explicit id list, or marking as seen.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import com.atlassian.mobilekit.model.Result

interface NotificationsRemoteService {

    /**
     * Every filter is optional, so a bare call fetches without cloud, product, limit or cursor
     * constraints.
     */
    fun fetchNotifications(
        cloudId: String? = null,
        product: String? = null,
        direct: Direct = Direct.All,
        limit: Int? = null,
        after: String? = null,
        trackingSource: String? = null,
        includeContent: Boolean = false
    ): Result<Notifications>

    fun markGroup(groupingObjectId: String, toState: NotificationState, trackingSource: String?): Result<Unit>

    fun markAfter(afterNotificationId: String, toState: NotificationState, cloudId: String? = null, product: String? = null, trackingSource: String? = null, direct: Direct = Direct.All, fromState: NotificationState? = null): Result<Unit>

    fun markBulk(toState: NotificationState, ids: List<String>, trackingSource: String?): Result<Unit>

    fun markSeen(cloudId: String?, product: String?, trackingSource: String?): Result<Unit>
}

/*
 * One page of notifications with page info and an unread flag, all defaulting to empty or false.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

data class Notifications(private val pageInfo: PageInfo = PageInfo(), val notifications: List<CloudNotification> = emptyList(),
                         private val hasUnread: Boolean = false)

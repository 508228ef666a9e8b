package com.atlassian.mobilekit.module.cloudplatform.notifications.client

/**
 * Groups the notifications by their group object id, falling back to the notification id,
 * keeping the order in which the keys first appear.
 */
fun List<CloudNotification>.toGroupedNotifications(): LinkedHashMap<String, MutableList<CloudNotification>> =
    groupByTo(LinkedHashMap()) { it.grouping?.obj?.id ?: it.id }

/**
 * Only a user avatar carries a url; any other avatar type gives null.
 */
fun NotificationAvatar.getUserAvatarUrl(): String? =
    if (this is NotificationAvatar.UserNotificationAvatar) {
        url
    } else null

package com.atlassian.mobilekit.base.contract

import android.os.Bundle

/**
 * Represents a notification to be displayed using AtlassianNotificationService.
 *
 * @param title notification title
 * @param text notification text
 * @param extras notification extras
 * @param type type of the notification. Must implement [AtlassianNotificationType]
 * @param uniqueTag unique tag. Can be used to hide notifications
 */
data class AtlassianNotification<out T : AtlassianNotificationType>(
    val title: String,
    val text: String,
    val extras: Bundle,
    val type: T,
    val uniqueTag: String
)

/*
 * Holds one remote notification with its time, read and direct flags, optional grouping and
 * metadata, and avatars readable only through getAvatars.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import java.util.Date

data class CloudNotification(val id: String, val title: String, val template: String, val objectId: String,
                             val eventType: String, val timestamp: Date, val isRead: Boolean,
                             val direct: Boolean, val grouping: Grouping?, val metadata: Metadata,
                             private val avatars: List<NotificationAvatar>) {
    fun getAvatars() = avatars
}

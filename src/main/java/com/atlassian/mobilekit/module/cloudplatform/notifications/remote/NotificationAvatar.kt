/*
 * A closed set of avatars: a user avatar with its type, value, url and alt text, or one shared
 * Unknown object.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

sealed class NotificationAvatar(private val type: ImageType) {
    data class UserNotificationAvatar(private val type: ImageType, val value: String, val url: String,
                                      val altText: String) : NotificationAvatar(type)

    object UnknownNotificationAvatar : NotificationAvatar(ImageType.Unknown)
}

/*
 * Models a notification avatar as a sealed hierarchy tagged with an ImageType: a singleton for
 * unknown avatars and a user variant carrying value, url and altText, of which only url is public.
 * User avatars compare by all three strings rather than by identity.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

sealed class NotificationAvatar(
    private val type: ImageType,
) {
    object UnknownNotificationAvatar : NotificationAvatar(ImageType.Unknown)

    class UserNotificationAvatar(
        private val value: String,
        val url: String,
        private val altText: String,
    ) : NotificationAvatar(ImageType.User) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserNotificationAvatar) return false
            if (value != other.value) return false
            if (url != other.url) return false
            if (altText != other.altText) return false
            return true
        }

        /**
         * Folds the three string hashes with multiplier 31 over the same fields equals compares,
         * so equal avatars hash alike.
         */
        override fun hashCode(): Int = (value.hashCode() * 31 + url.hashCode()) * 31 + altText.hashCode()

        override fun toString(): String = "UserNotificationAvatar(value=$value, url=$url, altText=$altText)"
    }
}

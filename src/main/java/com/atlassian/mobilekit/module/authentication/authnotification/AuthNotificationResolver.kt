/*
 * Classifies an Intent as SiteIsReadyNotification when its extras hold a non-null value under that
 * type's URL key; otherwise, including when extras are null, it is NotAnAuthNotification.
 */
package com.atlassian.mobilekit.module.authentication.authnotification

import android.content.Intent

object AuthNotificationResolver {
    fun resolveType(intent: Intent): AuthNotificationType {
        val bundle = intent.extras

        return when {
            bundle?.get(AuthNotificationType.SiteIsReadyNotification.SITE_IS_READY_NOTIFICATION_URL_KEY) != null -> {
                AuthNotificationType.SiteIsReadyNotification
            }
            else -> AuthNotificationType.NotAnAuthNotification
        }
    }
}

package com.atlassian.jira.feature.push.notification.impl

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.atlassian.jira.feature.push.notification.channel.IsPushNotificationGrantedUseCase

/**
 * Asks the system whether the app's notifications are enabled; from Android 13 that is false
 * until the notification permission is granted.
 */
class IsPushNotificationGrantedUseCaseImpl(
    private val application: Application
) : IsPushNotificationGrantedUseCase {

    override fun execute(): Boolean = NotificationManagerCompat.from(application).areNotificationsEnabled()
}

package com.atlassian.jira.feature.push.notification.presentation.action

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The intent that a tap on a push notification starts: the app's launcher with the notification's
 * link, its type and account, falling back to [notificationTabIntent].
 */
interface NotificationIntentProvider {
    fun getNotificationIntent(
        context: Context,
        notificationTabIntent: Intent,
        uri: Uri,
        pushNotificationType: String,
        accountId: String
    ): Intent
}

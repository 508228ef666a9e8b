package com.atlassian.jira.feature.push.notification.presentation.action

import android.content.Context
import android.content.Intent

/**
 * The intent that opens the notifications tab.
 */
interface NotificationTabIntentProvider {
    fun getNotificationsTabIntent(context: Context): Intent
}

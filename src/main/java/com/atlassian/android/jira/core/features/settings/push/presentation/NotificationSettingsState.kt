/*
 * Screen state of the notification settings. Push settings are always present; device sound and
 * vibration settings may be null.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings
import com.atlassian.android.jira.core.features.settings.push.data.PushSettings

data class NotificationSettingsState(
    val notificationSettings: NotificationSettings?,
    val pushSettings: PushSettings
)

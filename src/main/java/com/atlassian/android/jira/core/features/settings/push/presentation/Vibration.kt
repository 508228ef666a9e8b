/*
 * Exposes the vibrate flag of NotificationSettings as a notification setting, reading isVibrate
 * and writing it through a copy.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings

internal object Vibration : NotificationSetting<NotificationSettings, Boolean>(), Lens<NotificationSettings, Boolean> by Lens(NotificationSettings::isVibrate, { value -> { it.copy(isVibrate = value) } })

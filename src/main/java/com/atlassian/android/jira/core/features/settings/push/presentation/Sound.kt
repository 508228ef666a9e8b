package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.settings.general.data.NotificationSettings

// mapped to NotificationSettings.sound
internal object Sound : NotificationSetting<NotificationSettings, String?>(), Lens<NotificationSettings, String?> by Lens(NotificationSettings::sound, { updatedValue: String? -> { t: NotificationSettings -> t.copy(sound = updatedValue) } })

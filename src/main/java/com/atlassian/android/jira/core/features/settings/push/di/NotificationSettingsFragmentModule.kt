package com.atlassian.android.jira.core.features.settings.push.di

import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment

/**
 * Abstract accessors only. Each one exposes a single notification settings fragment type.
 */
abstract class NotificationSettingsFragmentModule {

    abstract fun getNotificationSettingsFragment(): NotificationSettingsFragment

    abstract fun getDoNoDisturbFragment(): DoNotDisturbFragment
}

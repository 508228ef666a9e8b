/*
 * Registers the notification settings and do-not-disturb fragments with dagger-android; each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent that injects that
 * fragment's fields when the fragment asks for injection.
 */
package com.atlassian.android.jira.core.features.settings.push.di

import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Each method contributes the injector of one notification settings fragment type.
 */
@Module
abstract class NotificationSettingsFragmentModule {

    @ContributesAndroidInjector
    abstract fun getNotificationSettingsFragment(): NotificationSettingsFragment

    @ContributesAndroidInjector
    abstract fun getDoNoDisturbFragment(): DoNotDisturbFragment
}

/*
 * Generates an Android injector for NotificationTabFragment whose graph includes the child module,
 * nesting the list fragment's injector beneath the tab's.
 */
package com.atlassian.android.jira.core.features.notification.di

import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationTabModule {
    @ContributesAndroidInjector(modules = [NotificationTabChildFragmentModule::class])
    abstract fun getNotificationTabFragment(): NotificationTabFragment
}

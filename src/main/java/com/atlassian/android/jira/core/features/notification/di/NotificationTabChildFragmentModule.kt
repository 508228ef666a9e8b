/*
 * Generates an Android injector for NotificationListFragment that installs
 * NotificationFragmentModule, so those bindings live only inside the fragment's injector.
 */
package com.atlassian.android.jira.core.features.notification.di

import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationTabChildFragmentModule {

    @ContributesAndroidInjector(modules = [NotificationFragmentModule::class])
    abstract fun getNotificationListFragment(): NotificationListFragment
}

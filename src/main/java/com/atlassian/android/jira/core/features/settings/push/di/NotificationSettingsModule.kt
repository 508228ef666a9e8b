/*
 * Wires the push notification settings feature into Dagger. Both view models go into the ViewModel
 * map keyed by class, each interface is bound to its default implementation, and the device SDK
 * level is provided under the AndroidSdk qualifier. Including the fragment module puts the
 * fragment injectors in the same graph, so those fragments can be given the bindings declared
 * here.
 */
package com.atlassian.android.jira.core.features.settings.push.di

import android.os.Build
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.settings.push.data.DefaultDoNotDisturbNotificationScheduler
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationScheduler
import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepository
import com.atlassian.android.jira.core.features.settings.push.data.PushSettingsRepositoryImpl
import com.atlassian.android.jira.core.features.settings.push.data.local.PushSettingsLocalDataSource
import com.atlassian.android.jira.core.features.settings.push.data.local.PushSettingsLocalDataSourceImpl
import com.atlassian.android.jira.core.features.settings.push.data.remote.PushSettingsRemoteDataSource
import com.atlassian.android.jira.core.features.settings.push.data.remote.PushSettingsRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.settings.push.presentation.DefaultNotificationSettingsUIProvider
import com.atlassian.jira.feature.settings.push.presentation.NotificationSettingsUIProvider
import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbViewModel
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [NotificationSettingsFragmentModule::class])
abstract class NotificationSettingsModule {

    /**
     * Adds the view model to a multibound map of ViewModel providers under its class key, so a
     * factory reading that map can create it by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DoNotDisturbViewModel::class)
    abstract fun bindDoNotDisturbViewModel(viewModel: DoNotDisturbViewModel): ViewModel

    /**
     * The account's push settings: stored on the device and read from and written to the site.
     */
    @Binds
    abstract fun bindPushSettingsRepository(impl: PushSettingsRepositoryImpl): PushSettingsRepository

    @Binds
    abstract fun bindPushSettingsLocalDataSource(impl: PushSettingsLocalDataSourceImpl): PushSettingsLocalDataSource

    /**
     * Declared internal because the implementation class is internal, and a public binding method
     * could not expose it in its signature.
     */
    @Binds
    internal abstract fun bindPushSettingsRemoteDataSource(impl: PushSettingsRemoteDataSourceImpl): PushSettingsRemoteDataSource

    /**
     * A snooze's end is scheduled as work under one name, so a new snooze replaces the pending one.
     */
    @Binds
    abstract fun bindDoNotDisturbNotificationScheduler(
        scheduler: DefaultDoNotDisturbNotificationScheduler
    ): DoNotDisturbNotificationScheduler

    @Binds
    abstract fun bindNotificationSettingsUIProvider(
        provider: DefaultNotificationSettingsUIProvider
    ): NotificationSettingsUIProvider

    @Module
    companion object {
        @Provides
        @AndroidSdk
        fun androidSdk(): Int {
            // Bound under a qualifier because a plain Int binding would collide with any other
            // unqualified Int in the graph.
            return Build.VERSION.SDK_INT
        }
    }
}

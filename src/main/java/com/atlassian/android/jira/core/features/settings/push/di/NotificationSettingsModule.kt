package com.atlassian.android.jira.core.features.settings.push.di

import android.os.Build
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbViewModel
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class NotificationSettingsModule {

    /**
     * Each binding keys its view model by class, so it can be looked up by that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DoNotDisturbViewModel::class)
    abstract fun bindDoNotDisturbViewModel(viewModel: DoNotDisturbViewModel): ViewModel

    @Module
    companion object {
        /**
         * Provides the running device's SDK level under the AndroidSdk qualifier, so callers need
         * not read Build directly.
         */
        @Provides
        @AndroidSdk
        fun androidSdk(): Int {
            return Build.VERSION.SDK_INT
        }
    }
}

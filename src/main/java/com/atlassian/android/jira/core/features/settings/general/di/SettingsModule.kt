/*
 * Binds the settings fragment's dependencies: SettingsScreenModel resolves to
 * DefaultSettingsScreenModel, and SettingsViewModel joins the multibound ViewModel map under its
 * own class key.
 */
package com.atlassian.android.jira.core.features.settings.general.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.settings.general.model.DefaultSettingsScreenModel
import com.atlassian.android.jira.core.features.settings.general.model.SettingsScreenModel
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SettingsModule {
    /**
     * Binds needs no body, and Dagger passes the injected DefaultSettingsScreenModel wherever the
     * interface is requested.
     */
    @Binds
    abstract fun bindSettingsScreenModel(model: DefaultSettingsScreenModel): SettingsScreenModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel
}

/*
 * Supplies the bindings for the language settings fragment's subcomponent. The screen model
 * interface resolves to its default class, and the view model is added to a map keyed by its
 * class.
 */
package com.atlassian.android.jira.core.features.settings.general.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.settings.language.LanguageSettingsViewModel
import com.atlassian.android.jira.core.features.settings.language.model.DefaultLanguageSettingsScreenModel
import com.atlassian.android.jira.core.features.settings.language.model.LanguageSettingsScreenModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LanguageSettingsModule {
    @Binds
    abstract fun bindLanguageSettingsScreenModel(model: DefaultLanguageSettingsScreenModel): LanguageSettingsScreenModel

    /**
     * IntoMap with ViewModelKey adds this view model to a multibound map keyed by its class, and a
     * second binding with the same key makes Dagger fail.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LanguageSettingsViewModel::class)
    abstract fun bindLanguageSettingsViewModel(viewModel: LanguageSettingsViewModel): ViewModel
}

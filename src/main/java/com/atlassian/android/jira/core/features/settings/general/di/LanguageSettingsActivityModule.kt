/*
 * Has Dagger's Android injector build a subcomponent for LanguageSettingsFragment and install
 * LanguageSettingsModule in it, so the fragment's injections get that module's bindings.
 */
package com.atlassian.android.jira.core.features.settings.general.di

import com.atlassian.android.jira.core.features.settings.language.presentation.LanguageSettingsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger 2 definitions for the Language Settings screen.
 */
@Module
abstract class LanguageSettingsActivityModule {
    @ContributesAndroidInjector(modules = [LanguageSettingsModule::class])
    abstract fun getFragment(): LanguageSettingsFragment
}

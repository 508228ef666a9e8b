/*
 * Registers Dagger Android injectors for the settings fragment and the two debug activities, and
 * pulls in the theme and authenticated settings modules. Only the settings fragment's subcomponent
 * installs SettingsModule, and the debug activities get subcomponents with no extra modules of
 * their own.
 */
package com.atlassian.android.jira.core.features.settings.general.di

import com.atlassian.android.jira.core.features.settings.theme.ThemeActivityModule
import com.atlassian.jira.feature.settings.impl.di.SettingsAuthenticatedModule
import com.atlassian.android.jira.core.features.settings.debug.DebugActivity
import com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger 2 definitions for the Settings screen.
 */
@Module(includes = [ThemeActivityModule::class, SettingsAuthenticatedModule::class])
abstract class SettingsActivityModule {
    @ContributesAndroidInjector(modules = [SettingsModule::class])
    abstract fun getSettingsFragment(): SettingsFragment

    /**
     * With no modules listed, this activity's injections see only the bindings of the parent
     * component.
     */
    @ContributesAndroidInjector
    abstract fun getDebugActivity(): DebugActivity

    @ContributesAndroidInjector
    abstract fun getDebugFeatureFlagsActivity(): DebugFeatureFlagsActivity
}

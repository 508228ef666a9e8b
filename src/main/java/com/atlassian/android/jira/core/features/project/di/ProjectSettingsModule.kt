/*
 * Registers Android injectors for four fragments, each injector getting its own subcomponent plus
 * the extra modules listed for it.
 */
package com.atlassian.android.jira.core.features.project.di

import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment
import com.atlassian.android.jira.core.features.project.presentation.edit.ProjectSettingsFragment
import com.atlassian.android.jira.core.features.pvs.ui.ProjectOverviewFragment
import com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Generates the injector subcomponents of the settings, board features, overview and settings tab
 * fragments.
 */
@Module
abstract class ProjectSettingsModule {
    /**
     * The settings and board features injectors include modules that read an analytics trace from
     * the fragment arguments, so those fragments fail injection without one.
     */
    @ContributesAndroidInjector(modules = [ProjectSettingsUiModule::class])
    abstract fun getProjectSettingsFragment(): ProjectSettingsFragment
    @ContributesAndroidInjector(modules = [BoardFeaturesUiModule::class])
    abstract fun getBoardFeaturesFragment(): BoardFeaturesFragment
    /**
     * Here the screen tracker is the unwrapped tracker.
     */
    @ContributesAndroidInjector(modules = [ProjectOverviewTabletUiModule::class])
    abstract fun getProjectOverviewFragment(): ProjectOverviewFragment
    /**
     * Lists no extra modules, so this fragment gets only the bindings its parent components
     * provide.
     */
    @ContributesAndroidInjector
    abstract fun getSettingsTabFragment(): SettingsTabFragment
}

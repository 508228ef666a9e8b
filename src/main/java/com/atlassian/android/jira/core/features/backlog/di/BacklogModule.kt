/*
 * Registers Dagger Android injectors for the two backlog fragments, so each fragment gets its own
 * generated subcomponent when it is injected.
 */
package com.atlassian.android.jira.core.features.backlog.di

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment
import com.atlassian.android.jira.core.features.pvs.ui.backlog.BacklogTabFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for all components to support displaying the Backlog content
 */
@Module(subcomponents = [])
abstract class BacklogModule {

    /**
     * Only BacklogFragment's subcomponent installs BacklogFragmentModule, so those bindings are
     * available to that fragment alone.
     */
    @ContributesAndroidInjector(modules = [BacklogFragmentModule::class])
    abstract fun getBacklogFragment(): BacklogFragment

    @ContributesAndroidInjector
    internal abstract fun getBacklogTabFragment(): BacklogTabFragment
}

/*
 * Registers Dagger Android injectors for the dashboards tab fragment and the dashboards navigation
 * fragment, each with its own module.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dependencies for the dashboards tab
 */
@Module
internal abstract class DashboardTabModule {
    @ContributesAndroidInjector(modules = [ChildFragmentsModule::class])
    abstract fun getDashboardTabFragment(): DashboardsTabFragment

    /**
     * This subcomponent supplies the custom FragmentFactory.
     */
    @ContributesAndroidInjector(modules = [DashboardNavFragmentFactoryModule::class])
    abstract fun getDashboardsNavFragment(): DashboardsNavFragment
}

/*
 * Registers a Dagger Android injector for the filter-issues fragment that appears as a child
 * inside the dashboards tab.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Child fragments for the dashboards tab
 */
@Module
internal abstract class ChildFragmentsModule {
    /**
     * The generated subcomponent installs FilterIssuesModule to supply that fragment's bindings.
     */
    @ContributesAndroidInjector(modules = [FilterIssuesModule::class])
    abstract fun getFilterIssuesFragment(): FilterIssuesFragment
}

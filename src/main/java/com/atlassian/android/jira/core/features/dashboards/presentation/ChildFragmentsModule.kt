package com.atlassian.android.jira.core.features.dashboards.presentation

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Child fragments for the dashboards tab
 */
@Module
internal abstract class ChildFragmentsModule {
    /**
     * Lets FilterIssuesFragment get injected inside the dashboards tab fragment's subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun getFilterIssuesFragment(): FilterIssuesFragment
}

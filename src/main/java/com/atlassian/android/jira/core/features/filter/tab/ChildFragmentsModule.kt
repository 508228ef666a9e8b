/*
 * A Dagger module that generates Android injectors for the filter tab's two child fragments, the
 * filter list and the filter issues screen.
 */
package com.atlassian.android.jira.core.features.filter.tab

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesModule
import com.atlassian.android.jira.core.features.filter.list.FilterListFragment
import com.atlassian.android.jira.core.features.filter.list.FilterListModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChildFragmentsModule {
    /**
     * Each injector installs its own module, so every fragment gets its own bindings.
     */
    @ContributesAndroidInjector(modules = [FilterListModule::class])
    abstract fun getFilterFragment(): FilterListFragment

    @ContributesAndroidInjector(modules = [FilterIssuesModule::class])
    abstract fun getFilterIssuesFragment(): FilterIssuesFragment
}

package com.atlassian.android.jira.core.features.filter.tab

import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.list.FilterListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger generates an Android injector for each fragment below, so both can receive field
 * injection.
 */
@Module
abstract class ChildFragmentsModule {
    @ContributesAndroidInjector
    abstract fun getFilterFragment(): FilterListFragment

    @ContributesAndroidInjector
    abstract fun getFilterIssuesFragment(): FilterIssuesFragment
}

/*
 * Dagger module that generates an Android injector for IssuesTabFragment, installing
 * IssuesTabModule and ChildFragmentsModule in its subcomponent.
 */
package com.atlassian.android.jira.core.features.filter.tab

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface IssuesTabFragmentModule {

    @get:ContributesAndroidInjector(modules = [IssuesTabModule::class, ChildFragmentsModule::class])
    val fragment: IssuesTabFragment
}

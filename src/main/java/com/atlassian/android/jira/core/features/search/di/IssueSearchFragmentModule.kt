/*
 * Wires IssueSearchFragment into Dagger by binding its UI provider interface to the implementation
 * and generating the fragment's injector.
 */
package com.atlassian.android.jira.core.features.search.di

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragmentUIProviderImpl
import com.atlassian.jira.feature.issue.filter.IssueSearchFragmentUIProvider
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class IssueSearchFragmentModule {

    @Binds
    abstract fun bindIssueSearchFragmentUIProvider(instance: IssueSearchFragmentUIProviderImpl): IssueSearchFragmentUIProvider

    /**
     * The generated subcomponent installs IssueSearchModule, so that module can take the fragment
     * instance itself as a dependency.
     */
    @ContributesAndroidInjector(modules = [IssueSearchModule::class])
    abstract fun getProvideIssueSearchFragment(): IssueSearchFragment
}

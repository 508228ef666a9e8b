/*
 * Dagger bindings for the issues tab. The view model implementation goes into the ViewModel map
 * under its own class key, and the filter use case and filter UI provider interfaces are bound to
 * their default implementations.
 */
package com.atlassian.android.jira.core.features.filter.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.filter.presentation.IssueFilterUIProviderImpl
import com.atlassian.jira.feature.issue.filter.IssueFilterUIProvider
import com.atlassian.jira.feature.issue.filter.domain.DefaultSelectedFilterUseCase
import com.atlassian.jira.feature.issue.filter.domain.SelectedFilterUseCase
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class IssuesTabModule {

    @Binds
    @IntoMap
    @ViewModelKey(IssuesTabViewModelImpl::class)
    abstract fun provideFilterViewModelImpl(viewModelImpl: IssuesTabViewModelImpl): ViewModel

    @Binds
    abstract fun bindSelectedFilterUseCase(impl: DefaultSelectedFilterUseCase): SelectedFilterUseCase

    @Binds
    abstract fun bindIssueFilterUIProvider(impl: IssueFilterUIProviderImpl): IssueFilterUIProvider

    companion object {
        /**
         * Builds the view model through a ViewModelProvider scoped to the fragment, so every
         * injection into the same fragment gets one shared instance, exposed as the interface.
         */
        @Provides
        fun provideFilterViewModel(
            fragment: IssuesTabFragment,
            factory: ViewModelProvider.Factory,
        ): IssuesTabViewModel = ViewModelProvider(fragment, factory)[IssuesTabViewModelImpl::class]
    }
}

/*
 * Dagger bindings for the filter issues screen. The fragment itself serves as the issue adapter's
 * action listener and as the source of resources. View models come from a ViewModelProvider scoped
 * to that fragment. The default filters, filter lookup and issues-by-filter interfaces are each
 * bound to one concrete implementation.
 */
package com.atlassian.android.jira.core.features.filter.issues

import dagger.multibindings.IntoMap
import com.atlassian.android.jira.core.arch.ViewModelKey
import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.features.filter.list.GetGlobalAdministerPermissionUseCase
import com.atlassian.android.jira.core.features.filter.list.GetGlobalAdministerPermissionUseCaseImpl
import com.atlassian.jira.feature.issue.filter.FilterIssueAdapter
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.jira.feature.issue.filter.domain.DefaultFiltersProvider
import com.atlassian.jira.feature.issue.filter.domain.DefaultFiltersProviderImpl
import com.atlassian.jira.feature.issue.filter.domain.DefaultGetFilterUseCase
import com.atlassian.jira.feature.issue.filter.domain.DefaultIssuesByFilterUseCase
import com.atlassian.jira.feature.issue.filter.domain.GetFilterUseCase
import com.atlassian.jira.feature.issue.filter.domain.IssuesByFilterUseCase

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class FilterIssuesModule {

    @Binds
    abstract fun bindFilterActionListener(fragment: FilterIssuesFragment): FilterIssueAdapter.FilterIssueActionListener

    /**
     * Adds the implementation to the injected view model map, keyed by its class, so a map-backed
     * factory can construct it with its own injected dependencies.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterIssuesViewModelImpl::class)
    abstract fun provideFilterViewModelImpl(viewModelImpl: FilterIssuesViewModelImpl): ViewModel

    @Binds
    abstract fun bindDefaultFiltersProvider(provider: DefaultFiltersProviderImpl): DefaultFiltersProvider

    @Binds
    abstract fun bindGetFilterUseCase(useCase: DefaultGetFilterUseCase): GetFilterUseCase

    @Binds
    abstract fun bindIssuesByFilterUseCase(useCase: DefaultIssuesByFilterUseCase): IssuesByFilterUseCase

    companion object {
        @Provides
        fun provideResources(fragment: FilterIssuesFragment): Resources = fragment.resources

        /**
         * Ties the view model store to this fragment, so view models survive configuration changes
         * only as long as the fragment does.
         */
        @Provides
        fun provideViewModelProvider(fragment: FilterIssuesFragment, factory: ViewModelProvider.Factory) = ViewModelProvider(fragment, factory)

        /**
         * Asks for the implementation class, matching the map key above. The provider returns the
         * instance already stored for this fragment, or else builds one through the factory.
         */
        @Provides
        fun provideFilterViewModel(viewModelProvider: ViewModelProvider): FilterIssuesViewModel = viewModelProvider[FilterIssuesViewModelImpl::class]

        /**
         * Built by hand rather than with a binding, wrapping the injected permission repository.
         */
        @Provides
        fun provideGetPermissionUseCase(repository: PermissionRepository): GetGlobalAdministerPermissionUseCase =
            GetGlobalAdministerPermissionUseCaseImpl(repository)
    }
}

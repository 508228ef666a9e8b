/*
 * Wires the issue search feature into Dagger. Each picker fragment gets its own Android injector
 * subcomponent, and the shared search view model is registered in the class-keyed ViewModel map.
 * The companion object then hands out that one view model under every picker interface. Each
 * provider asks the injected ViewModelProvider for DefaultIssueSearchViewModel, so pickers
 * injected through the same provider share one state object instead of separate copies, and this
 * compiles only because that class implements every returned interface. The module also binds the
 * recent-projects use case and exposes SearchUIProviderImpl as the SearchUIProvider that builds
 * picker fragments.
 */
package com.atlassian.android.jira.core.common.internal.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerFragment
import com.atlassian.android.jira.core.features.search.assignee.presentation.AssigneePickerViewModel
import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchFragment
import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchViewModel
import com.atlassian.android.jira.core.features.search.epic.presentation.EpicFilterFragment
import com.atlassian.android.jira.core.features.search.epic.presentation.EpicPickerViewModel
import com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchIssueTypePickerFragment
import com.atlassian.android.jira.core.features.search.issuetype.presentation.IssueSearchTypePickerViewModel
import com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerFragment
import com.atlassian.android.jira.core.features.search.label.presentation.LabelPickerViewModel
import com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerFragment
import com.atlassian.android.jira.core.features.search.orderby.presentation.OrderByPickerViewModel
import com.atlassian.android.jira.core.features.search.presentation.DefaultIssueSearchViewModel
import com.atlassian.android.jira.core.features.search.project.FetchRecentProjectsUseCase
import com.atlassian.android.jira.core.features.search.project.FetchRecentProjectsUseCaseImpl
import com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerFragment
import com.atlassian.android.jira.core.features.search.project.presentation.IssueSearchProjectPickerViewModel
import com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerFragment
import com.atlassian.android.jira.core.features.search.reporter.presentation.ReporterPickerViewModel
import com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerFragment
import com.atlassian.android.jira.core.features.search.resolution.presentation.ResolutionPickerViewModel
import com.atlassian.android.jira.core.features.search.searchtype.SearchTypePickerFragment
import com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerFragment
import com.atlassian.android.jira.core.features.search.sprint.presentation.SprintPickerViewModel
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerFragment
import com.atlassian.android.jira.core.features.search.status.presentation.StatusPickerViewModel
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchViewModel
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionsSearchFragment
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.jira.feature.issue.filter.SearchUIProvider
import com.atlassian.android.jira.core.arch.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Search feature module; every picker view model is served by the shared [DefaultIssueSearchViewModel].
 */
@Module
internal abstract class SearchModule {

    @ContributesAndroidInjector
    abstract fun getIssueSearchProjectPickerFragment(): IssueSearchProjectPickerFragment

    /**
     * SearchTypePickerFragment is injectable, but this module provides no view model interface for
     * it.
     */
    @ContributesAndroidInjector
    abstract fun getSearchTypePickerFragment(): SearchTypePickerFragment

    @ContributesAndroidInjector
    abstract fun getVersionsSearchFragment(): VersionsSearchFragment

    @ContributesAndroidInjector
    abstract fun getLabelPickerFragment(): LabelPickerFragment

    @ContributesAndroidInjector
    abstract fun getAssigneePickerFragment(): AssigneePickerFragment

    @ContributesAndroidInjector
    abstract fun getIssueSearchIssueTypePickerFragment(): IssueSearchIssueTypePickerFragment

    @ContributesAndroidInjector
    abstract fun getOrderByPickerFragment(): OrderByPickerFragment

    @ContributesAndroidInjector
    abstract fun getStatusPickerFragment(): StatusPickerFragment

    @ContributesAndroidInjector
    abstract fun getResolutionPickerFragment(): ResolutionPickerFragment

    @ContributesAndroidInjector
    abstract fun getEpicFilterFragment(): EpicFilterFragment

    @ContributesAndroidInjector
    abstract fun getSprintPickerFragment(): SprintPickerFragment

    @ContributesAndroidInjector
    abstract fun getReporterPickerFragment(): ReporterPickerFragment

    @ContributesAndroidInjector
    abstract fun getComponentSearchFragment(): ComponentSearchFragment

    /**
     * Registers DefaultIssueSearchViewModel in the multibound map of ViewModel providers under its
     * own class key. A map-backed factory would use that entry when ViewModelProvider.get asks for
     * this class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DefaultIssueSearchViewModel::class)
    abstract fun provideDefaultIssueSearchViewModel(viewModel: DefaultIssueSearchViewModel): ViewModel

    @Binds
    abstract fun provideFetchProjectsUseCase(impls: FetchRecentProjectsUseCaseImpl): FetchRecentProjectsUseCase

    @Module
    companion object {
        /**
         * ViewModelProvider.get returns the instance its store already holds for the class and
         * creates one only when none exists. For a given provider, this method and every one below
         * therefore return the same object.
         */
        @Provides
        fun provideIssueSearchViewModel(viewModelProvider: ViewModelProvider): IssueSearchViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        /**
         * The backlog's filter reads the same shared search state in its older LiveData form.
         */
        @Provides
        fun provideBacklogIssueSearchViewModel(
            viewModelProvider: ViewModelProvider
        ): com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel {
            // This returns the same instance as provideIssueSearchViewModel and differs only in
            // its declared type. The fully qualified name keeps it apart from the imported
            // IssueSearchViewModel that has the same simple name.
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        /**
         * Despite the state-store name, it returns the shared view model, so project choices made
         * through this interface live in the same object the other pickers read.
         */
        @Provides
        fun provideProjectPickerStateStore(viewModelProvider: ViewModelProvider): IssueSearchProjectPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideLabelPickerViewModel(viewModelProvider: ViewModelProvider): LabelPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideAssigneePickerStateStore(viewModelProvider: ViewModelProvider): AssigneePickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideIssueTypePickerStateStore(viewModelProvider: ViewModelProvider): IssueSearchTypePickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideOrderByPickerViewModel(viewModelProvider: ViewModelProvider): OrderByPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideResolutionPickerViewModel(viewModelProvider: ViewModelProvider): ResolutionPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideStatusPickerViewModel(viewModelProvider: ViewModelProvider): StatusPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideVersionPickerViewModel(viewModelProvider: ViewModelProvider): VersionSearchViewModel {
            // The affects and fix version pickers both receive this one interface, and nothing in
            // this module hands them separate instances.
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideEpicPickerViewModel(viewModelProvider: ViewModelProvider): EpicPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideSprintPickerViewModel(viewModelProvider: ViewModelProvider): SprintPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideReporterPickerViewModel(viewModelProvider: ViewModelProvider): ReporterPickerViewModel {
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        fun provideComponentPickerViewModel(viewModelProvider: ViewModelProvider): ComponentSearchViewModel {
            // The component picker also writes into the shared search state rather than a view
            // model of its own.
            return viewModelProvider.get(DefaultIssueSearchViewModel::class.java)
        }

        @Provides
        @JvmName("provideSearchUIProvider\$impl_release")
        internal fun provideSearchUIProvider(impl: SearchUIProviderImpl): SearchUIProvider = impl
    }
}

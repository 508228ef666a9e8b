/*
 * Wires the project picker's view model for CreateIssueProjectPickerFragment. The default
 * implementation is built from the fragment's initially selected project, a debounce interval and
 * the project search use case, and it is added to the ViewModel map under its class. Callers that
 * ask for the CreateIssueProjectPickerViewModel interface get it through a ViewModelProvider
 * scoped to the fragment. A picker survives configuration changes for as long as the fragment's
 * ViewModel store holds it.
 */
package com.atlassian.android.jira.core.features.issue.create.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.domain.SearchProjectWithIssueTypesUseCase
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.CreateIssueProjectPickerViewModel
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.DefaultCreateIssueProjectPickerViewModel
import com.atlassian.android.jira.core.base.di.qualifier.Debounce

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import rx.Scheduler

@Module
abstract class ProjectPickerFragmentModule {

    /**
     * Map entry keyed by DefaultCreateIssueProjectPickerViewModel, the same class passed to
     * ViewModelProvider below, so the lookup and the map key must stay in step.
     */
    @Binds
    @IntoMap
    @ViewModelKey(type = DefaultCreateIssueProjectPickerViewModel::class)
    abstract fun provideDefaultIssueSearchViewModel(viewModel: DefaultCreateIssueProjectPickerViewModel): ViewModel

    companion object {
        @Provides
        fun provideIssueSearchViewModel(
            fragment: CreateIssueProjectPickerFragment,
            factory: ViewModelProvider.Factory
        ): CreateIssueProjectPickerViewModel {
            // An existing instance in the fragment's store is returned as is, so a fresh one is
            // built only when none is stored yet.
            return ViewModelProvider(fragment, factory)[DefaultCreateIssueProjectPickerViewModel::class]
        }

        @Provides
        fun provideViewModelImplementation(
            fragment: CreateIssueProjectPickerFragment,
            @Main mainScheduler: Scheduler,
            @Computation debounceScheduler: Scheduler,
            @Debounce
            debounceMillis: Long,
            searchProjectWithIssueTypesUseCase: SearchProjectWithIssueTypesUseCase
        ): DefaultCreateIssueProjectPickerViewModel = DefaultCreateIssueProjectPickerViewModel(
            initiallySelectedProject = fragment.initiallySelectedProject,
            debounceMillis = debounceMillis,
            searchProjectWithIssueTypesUseCase = searchProjectWithIssueTypesUseCase
        )
    }
}

/*
 * Wires the issue-type picker's view model. Dagger constructs the default implementation from the
 * fragment's initial values and adds it to the ViewModel map. The picker-facing interface is
 * resolved through a ViewModelProvider scoped to the fragment.
 */
package com.atlassian.android.jira.core.features.issue.create.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.CreateIssueTypePickerViewModel
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.DefaultCreateIssueTypePickerViewModel
import com.atlassian.jira.feature.issue.common.GetProjectIssueTypesUseCase

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class IssueTypePickerFragmentModule {

    /**
     * Puts the implementation into the multibound ViewModel map, keyed by its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(type = DefaultCreateIssueTypePickerViewModel::class)
    abstract fun provideDefaultIssueSearchViewModel(viewModel: DefaultCreateIssueTypePickerViewModel): ViewModel

    companion object {
        @Provides
        fun provideIssueSearchViewModel(fragment: CreateIssueTypePickerFragment, factory: ViewModelProvider.Factory): CreateIssueTypePickerViewModel {
            // A fragment-scoped ViewModelProvider returns the stored instance when one exists, so
            // the factory is consulted only when no instance is stored yet.
            return ViewModelProvider(fragment, factory)[DefaultCreateIssueTypePickerViewModel::class]
        }

        /**
         * Reads the fragment's initial project, issue type and sub-task exclusion once, at
         * construction, so later changes on the fragment do not reach an existing view model.
         */
        @Provides
        fun provideViewModelImplementation(
            fragment: CreateIssueTypePickerFragment,
            getProjectIssueTypesUseCase: GetProjectIssueTypesUseCase
        ): DefaultCreateIssueTypePickerViewModel = DefaultCreateIssueTypePickerViewModel(
            project = fragment.initiallySelectedProject,
            selectedIssueType = fragment.initiallySelectedIssueType,
            excludeSubTasks = fragment.excludeSubTasks(),
            getProjectIssueTypesUseCase = getProjectIssueTypesUseCase
        )
    }
}

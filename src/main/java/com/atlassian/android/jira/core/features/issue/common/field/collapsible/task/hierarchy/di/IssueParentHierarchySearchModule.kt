/*
 * Dagger wiring for the parent hierarchy search: puts its view model into the view model map and
 * serves the concrete search class wherever the search interface is injected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SearchIssueParent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SearchIssueParentImpl
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class IssueParentHierarchySearchModule {

    /**
     * Binds into a map multibinding under the view model's class key, not as a standalone
     * ViewModel binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IssueParentHierarchySearchViewModel::class)
    abstract fun bindIssueParentHierarchySearchViewModel(viewModel: IssueParentHierarchySearchViewModel): ViewModel

    /**
     * Injecting SearchIssueParent yields a SearchIssueParentImpl.
     */
    @Binds
    abstract fun bindSearchIssueParent(searchIssueParent: SearchIssueParentImpl): SearchIssueParent
}

package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di

import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SearchIssueParent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SearchIssueParentImpl
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchViewModel

/**
 * Each abstract method maps a concrete type to the type callers ask for; the class has no method
 * bodies to run.
 */
abstract class IssueParentHierarchySearchModule {

    abstract fun bindIssueParentHierarchySearchViewModel(viewModel: IssueParentHierarchySearchViewModel): ViewModel

    abstract fun bindSearchIssueParent(searchIssueParent: SearchIssueParentImpl): SearchIssueParent
}

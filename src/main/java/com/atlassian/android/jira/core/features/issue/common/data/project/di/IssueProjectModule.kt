/*
 * Tells Dagger which implementation to supply for each of the two project hierarchy-level
 * interfaces, so code that injects an interface gets its default class.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.di

import com.atlassian.android.jira.core.features.issue.common.data.project.DefaultFetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.DefaultLoadProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels
import dagger.Binds
import dagger.Module

@Module
interface IssueProjectModule {
    /**
     * Dagger can only use a binding method like this when it can build the parameter type itself,
     * so each default class must be injectable.
     */
    @Binds
    fun bindFetchProjectHierarchy(
        fetchProjectHierarchyLevels: DefaultFetchProjectHierarchyLevels
    ): FetchProjectHierarchyLevels

    @Binds
    fun bindLoadProjectIssueTypeHierarchyLevels(
        loadProjectIssueTypeHierarchyLevels: DefaultLoadProjectIssueTypeHierarchyLevels
    ): LoadProjectIssueTypeHierarchyLevels
}

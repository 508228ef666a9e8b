/*
 * Folds a fetched all-projects page into UserProjectsState. When loading the next page it appends
 * the new items to the held list; otherwise it replaces the list. hasMorePages is the inverse of
 * result.isLast, and both loading flags are cleared.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.features.project.data.UserProjectsResult

/**
 * Update the displayState to reflect the next page of all projects
 */
internal class AllProjectsContentReducer(private val isLoadingNextPage: Boolean, private val projectSearchResult: List<ProjectsLineItem>, private val result: UserProjectsResult) : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        val items = if (isLoadingNextPage) state.projects + projectSearchResult else projectSearchResult

        return state.copy(projects = items, hasMorePages = !result.isLast, isLoadMoreRequest = false, isLoading = false
        )
    }
}

/*
 * Replaces searchResults with line items built from a search response, using the presenter's
 * account for the conversion. Every other state field, including isSearching, is kept.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards

/**
 * Update the displayState to reflect the results of searching projects
 */
internal class SearchProjectsReducer(private val projectsAndUserCentricBoards: ProjectsAndUserCentricBoards, private val presenter: ProjectsPresenter) : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        val searchItems = projectsAndUserCentricBoards.asSearchLineItems(presenter.account)

        return state.copy(searchResults = searchItems)
    }
}

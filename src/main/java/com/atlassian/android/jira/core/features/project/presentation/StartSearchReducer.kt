package com.atlassian.android.jira.core.features.project.presentation

/**
 * Update the displayState to reflect the searching state
 */
object StartSearchReducer : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        // Results are cleared so a new search starts with none.
        return state.copy(isSearching = true, searchResults = emptyList())
    }
}

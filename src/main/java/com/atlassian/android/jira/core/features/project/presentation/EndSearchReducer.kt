package com.atlassian.android.jira.core.features.project.presentation

/**
 * Update the displayState to reflect the searching state has completed
 */
object EndSearchReducer : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        // Leaving search also drops results, unlike DisableSearchReducer, which keeps them.
        return state.copy(isSearching = false, searchResults = emptyList())
    }
}

package com.atlassian.android.jira.core.features.project.presentation

/**
 * Update the displayState to reflect what is required to disable search on projects list
 */
object DisableSearchReducer : (UserProjectsState) -> UserProjectsState {
    /**
     * Only the search flag changes; search results are kept, unlike EndSearchReducer.
     */
    override fun invoke(state: UserProjectsState): UserProjectsState {
        return state.copy(isSearching = false)
    }
}

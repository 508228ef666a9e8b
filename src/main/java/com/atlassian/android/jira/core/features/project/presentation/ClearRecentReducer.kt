package com.atlassian.android.jira.core.features.project.presentation

/**
 * Update the displayState to clear recent projects and the loading state
 */
object ClearRecentReducer : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        // Only isLoading is cleared; isLoadingMore keeps its previous value.
        return state.copy(recentProjects = emptyList(), isLoading = false)
    }
}

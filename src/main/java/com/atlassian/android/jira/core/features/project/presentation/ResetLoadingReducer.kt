/*
 * Clears isLoading and isLoadMoreRequest while keeping every other field, including loaded
 * projects and search results.
 */
package com.atlassian.android.jira.core.features.project.presentation

/**
 * Reset all loading state indicators
 */
object ResetLoadingReducer : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        return state.copy(
            isLoadMoreRequest = false,
            isLoading = false
        )
    }
}

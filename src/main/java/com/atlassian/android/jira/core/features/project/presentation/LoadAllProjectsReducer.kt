package com.atlassian.android.jira.core.features.project.presentation

/**
 * Update the displayState to reflect a request to load all available projects
 */
internal class LoadAllProjectsReducer(private val loadMore: Boolean) : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        // isLoading is always set; isLoadingMore follows loadMore, so first loads leave it false.
        return state.copy(isLoadMoreRequest = loadMore, isLoading = true)
    }
}

package com.atlassian.android.jira.core.features.project.presentation

/**
 * Update the displayState to clear favourites and the loading state
 */
object ClearFavouritesReducer : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        // Also ends isLoading; isLoadingMore keeps its previous value.
        return state.copy(favouriteProjects = emptyList(), isLoading = false)
    }
}

package com.atlassian.android.jira.core.features.project.presentation

/**
 * Reset the state to a blank palette
 */
object ResetStateReducer : (UserProjectsState) -> UserProjectsState {
    /**
     * The incoming state is ignored; every field returns to its constructor default.
     */
    override fun invoke(state: UserProjectsState): UserProjectsState = UserProjectsState()
}

/*
 * Ignores the incoming state and returns the UserProjectsState given at construction, replacing
 * everything at once.
 */
package com.atlassian.android.jira.core.features.project.presentation

/**
 * Completely replace the state
 */
internal class ReplaceStateReducer(private val projectState: UserProjectsState) : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState = projectState
}

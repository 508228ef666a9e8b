package com.atlassian.android.jira.core.features.project.presentation

/**
 * Update the displayState to reflect a new collection of recently viewed projects
 */
internal class RecentProjectsReducer(private val recentLineItems: List<ProjectsLineItem>) : (UserProjectsState) -> UserProjectsState {
    override fun invoke(state: UserProjectsState): UserProjectsState {
        // Replaces the recent list wholesale; loading flags stay as they were.
        return state.copy(recentProjects = recentLineItems)
    }
}

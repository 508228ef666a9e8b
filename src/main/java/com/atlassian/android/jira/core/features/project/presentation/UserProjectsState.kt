/*
 * Immutable screen state for a user's projects: full, recent, favourite and search-result lists,
 * plus flags for searching, paging, loading and sync, all defaulting to empty or false.
 */
package com.atlassian.android.jira.core.features.project.presentation

data class UserProjectsState(
    val projects: List<ProjectsLineItem> = emptyList(),
    val recentProjects: List<ProjectsLineItem> = emptyList(),
    val favouriteProjects: List<ProjectsLineItem> = emptyList(),
    val searchResults: List<ProjectsLineItem> = emptyList(),
    val isSearching: Boolean = false,
    val hasMorePages: Boolean = false,
    val isLoadMoreRequest: Boolean = false,
    val isLoading: Boolean = false,
    val isSyncInProgress: Boolean = false
)

/*
 * An immutable navigation snapshot holding the destination, a loading flag and an optional error,
 * by default the projects destination, not loading, with no error.
 */
package com.atlassian.android.jira.core.features.project.presentation.data

import com.atlassian.android.jira.core.features.project.presentation.data.navigation.ProjectsDestination

internal data class NavigationState(
    val destination: ProjectsDestination = ProjectsDestination.Projects(false),
    val loading: Boolean = false,
    val error: NavigationError? = null
)

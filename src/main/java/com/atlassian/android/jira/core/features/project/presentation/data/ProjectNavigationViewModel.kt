package com.atlassian.android.jira.core.features.project.presentation.data

import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject

/**
 * Adds project navigation to board navigation and project deletion.
 */
interface ProjectNavigationViewModel : BoardNavigationViewModel, DeleteProject {

    /**
     * @param projectId the project id.
     * @param userInteraction whether this call comes from a user interaction.
     */
    fun navigate(projectId: String?, userInteraction: Boolean)

    /**
     * userInteraction tells whether this call comes from a user interaction, as in navigate.
     */
    fun resolveDestination(projectId: String, userInteraction: Boolean)

    /**
     * @param userInteraction whether this call comes from a user interaction.
     */
    fun navigate(userInteraction: Boolean)

    fun navigateToSettings(projectInfo: ProjectInfo)
}

package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView

/**
 * Navigation targets opened from the projects list; back navigation comes from
 * BackNavigationManager, which this interface extends.
 */
interface ProjectsNavigationManager : BackNavigationManager {
    /**
     * Navigate to a board view
     */
    fun showBoard(boardDescription: BoardDescription)

    /**
     * Navigate to a project without a board
     */
    fun showBoardlessProject(projectId: String? = null)

    /**
     * Navigate on deep linking to the destination view of a board
     */
    fun showDeepLink(destination: ProjectView, boardDescription: BoardDescription)
}

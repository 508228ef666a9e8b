package com.atlassian.jira.feature.project.servicedesk

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

/**
 * Opens a service project on its queues, as a fragment or as a navigation graph destination.
 */
interface JsdProjectNavigation {
    /**
     * The class of the service project's screen, to recognise it among the shown fragments.
     */
    val jsdClazz: Class<out Fragment>

    fun buildFragment(projectInfo: ProjectInfo, boardQueueIdentifier: BoardQueueIdentifier?): Fragment

    fun getNavDirections(projectInfo: ProjectInfo, boardQueueIdentifier: BoardQueueIdentifier?): NavDirections
}

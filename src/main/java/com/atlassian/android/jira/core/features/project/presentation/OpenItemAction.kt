/*
 * Opens the destination for a selected list item. A given board is opened first; otherwise the
 * boardless project named by the selection's projectId is opened, tracking a service-desk event
 * for service-desk project items and a boardless event for the rest. With neither board nor
 * projectId it opens nothing and only logs the case. Navigation and analytics both go through the
 * presenter's view and analytics.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCentricSelection
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Open the board or boardless project when a item from a list of projects is selected
 */
internal class OpenItemAction(private val projectCentricSelection: ProjectCentricSelection, private val board: BoardInfo?, private val presenter: ProjectsPresenter, private val item: ProjectsLineItem.ContentItem) : () -> Unit {
    override fun invoke() {
        val projectId = projectCentricSelection.projectId
        when {
            board != null -> presenter.view.openBoard(board)
            projectId != null -> {
                if (item is ProjectsLineItem.ContentItem.ProjectItem && item.project.isServiceDesk) presenter.analytics.trackEvent("project.servicedesk.open")
                else presenter.analytics.trackEvent("project.boardless.open")

                presenter.view.openBoardlessProject(projectId)
            }
            else -> {
                Sawyer.safe.wtf("ProjectsPresenter", Throwable("Clicked an item in the projects list with no board or project"), "Clicked an item in the projects list with no board or project")
            }
        }
    }
}

/*
 * Groups a board, its optional project info, the current view and the views on offer.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

data class ProjectViews(
    val board: Board,
    val projectInfo: ProjectInfo?,
    val current: ProjectView,
    val available: List<ProjectView>
)

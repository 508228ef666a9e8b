package com.atlassian.jira.feature.project.impl.pvs.ui

import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.jira.feature.project.pvs.ProjectViewDestination

/**
 * Builds the screens of a project: its views, its settings and its board features.
 */
interface ProjectTabNavigation {
    fun buildSettingsTab(projectInfo: ProjectInfo, projectThemeId: Int?): Fragment

    fun buildProjectContainer(boardInfo: BoardInfo, destination: ProjectViewDestination?): Fragment

    fun getBoardFeatures(): Class<out Fragment>

    fun buildBoardFeatures(projectInfo: ProjectInfo): Fragment
}

/*
 * Builds the fragments behind each project tab. The settings tab gets a plain Bundle, and the
 * project container gets its arguments through PvsFragmentArgs, so PvsFragment can read them back
 * under the same keys. Board features are handed off to the injected BoardNavigation, which
 * supplies both the fragment class and the built fragment.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.jira.feature.board.BoardNavigation
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.jira.feature.project.JiraProjectType
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.jira.feature.project.impl.pvs.ui.ProjectTabNavigation
import com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment
import com.atlassian.android.jira.core.features.pvs.ui.ProjectView
import com.atlassian.jira.feature.project.pvs.ProjectViewDestination
import javax.inject.Inject

class ProjectTabNavigationImpl @Inject constructor(
    private val boardNavigation: BoardNavigation
) : ProjectTabNavigation {

    /**
     * Read once when this object is built, so getBoardFeatures returns this captured class rather
     * than asking boardNavigation again.
     */
    private val boardFeatures = boardNavigation.boardFeaturesFragment

    override fun buildSettingsTab(projectInfo: ProjectInfo, projectThemeId: Int?): Fragment {
        return SettingsTabFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "project_info", projectInfo
                )
                // The theme key is written only when an id is given, so the reader must treat a
                // missing "project_theme_id" key as having no theme.
                projectThemeId?.let { putInt("project_theme_id", it) }
            }
        }
    }

    override fun buildProjectContainer(boardInfo: BoardInfo, destination: ProjectViewDestination?): Fragment {
        return PvsFragment().apply {
            // A null destination falls back to ProjectView.DEFAULT, so PvsFragment always receives
            // a non-null destination, which PvsFragmentArgs.fromBundle requires.
            arguments = PvsFragmentArgs(
                destination ?: ProjectViewDestination(ProjectView.DEFAULT),
                boardInfo
            ).toBundle()
        }
    }

    override fun getBoardFeatures(): Class<out Fragment> = boardFeatures

    override fun buildBoardFeatures(projectInfo: ProjectInfo): Fragment {
        // Only the first board is used, and first() throws NoSuchElementException when the project
        // has no boards.
        val boardInfo = projectInfo.boards.first()
        // The simplified flag chooses the project type: true maps to TEAM_MANAGED and false to
        // COMPANY_MANAGED. The board is identified by the first board's id and module key.
        return boardNavigation.buildBoardFeaturesFragment(
            BoardNavigation.BoardFeaturesArgs(
                projectInfo.id,
                projectInfo.projectType,
                if (projectInfo.simplified) JiraProjectType.TEAM_MANAGED else JiraProjectType.COMPANY_MANAGED,
                BoardIdentifier(boardInfo.id, boardInfo.moduleKey)
            )
        )
    }
}

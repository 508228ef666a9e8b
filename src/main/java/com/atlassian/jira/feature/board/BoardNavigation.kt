package com.atlassian.jira.feature.board

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.jira.feature.project.JiraProjectType

/**
 * Builds the board's screens for the project views that host them.
 */
interface BoardNavigation {

    /**
     * The class of the board features screen, so a fragment factory can tell it apart.
     */
    val boardFeaturesFragment: Class<out Fragment>

    fun buildBoardTabFragment(args: BoardArgs): Fragment

    fun buildBoardNotSupportedFragment(): Fragment

    fun buildBoardSearchFragment(): DialogFragment

    fun buildBoardFeaturesFragment(args: BoardFeaturesArgs): Fragment

    data class BoardArgs(
        val boardInfo: BoardInfo,
        val projectInfo: ProjectInfo?
    )

    data class BoardFeaturesArgs(
        val projectId: String,
        val projectType: ProjectType,
        val jiraProjectType: JiraProjectType,
        val boardIdentifier: BoardIdentifier
    )
}

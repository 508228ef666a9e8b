/*
 * Creates the board's fragments behind the BoardNavigation interface. The tab fragment comes from
 * BoardTabFragment.newInstance with the board and project passed in, and the not-supported and
 * search screens are plain constructions. The features screen gets a ProjectInfo assembled only
 * from the ids in its arguments.
 */
package com.atlassian.jira.feature.board.impl.di

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment
import com.atlassian.android.jira.core.features.board.presentation.BoardNotSupportedFragment
import com.atlassian.android.jira.core.features.board.search.BoardSearchFragment
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.pvs.ui.board.BoardTabFragment
import com.atlassian.jira.feature.board.BoardNavigation
import com.atlassian.jira.feature.project.JiraProjectType
import com.atlassian.jira.infrastructure.navigation.deeplink.DeepLinkNavigationProvider
import javax.inject.Inject

/**
 * Builds the board's screens for the project views.
 */
class BoardNavigationImpl @Inject constructor(
    private val deepLinkNavigationProvider: DeepLinkNavigationProvider
) : BoardNavigation {

    override val boardFeaturesFragment: Class<out Fragment> = BoardFeaturesFragment::class.java

    override fun buildBoardTabFragment(args: BoardNavigation.BoardArgs): Fragment =
        BoardTabFragment.newInstance(args.boardInfo, args.projectInfo)

    override fun buildBoardNotSupportedFragment(): Fragment = BoardNotSupportedFragment()

    /**
     * Built without arguments: shown over the project views, the search reads the board from
     * its host's arguments.
     */
    override fun buildBoardSearchFragment(): DialogFragment = BoardSearchFragment()

    /**
     * The board features screen reads a project under "project_info"; it uses the project's id,
     * type and kind and its first board, which the arguments give.
     */
    override fun buildBoardFeaturesFragment(args: BoardNavigation.BoardFeaturesArgs): Fragment {
        // A TEAM_MANAGED project gives true, which sets both the board's isNextGen and the
        // project's simplified flag; any other type gives false for both, so the two always agree.
        val isNextGen = args.jiraProjectType == JiraProjectType.TEAM_MANAGED
        // Only the board id, the module key and a PROJECT location holding the project id come
        // from the arguments; the remaining strings are empty and lastAccessed is null.
        val board = BoardInfo(
            id = args.boardIdentifier.boardId,
            type = "",
            name = "",
            self = "",
            moduleKey = args.boardIdentifier.moduleKey,
            location = LocationInfo(LocationInfo.LocationType.PROJECT, args.projectId.toLong(), "", ""),
            lastAccessed = null,
            isNextGen = isNextGen
        )
        // The project lists exactly this one board, and its settings, privacy and favourite flags
        // are all false.
        val projectInfo = ProjectInfo(
            id = args.projectId,
            key = "",
            name = "",
            avatarUrl = "",
            projectType = args.projectType,
            boards = listOf(board),
            description = "",
            canEditSettings = false,
            simplified = isNextGen,
            lastAccessed = null,
            isPrivate = false,
            isFavourite = false
        )
        // apply sets the arguments on the new fragment before it is returned. bundleOf accepts
        // ProjectInfo only as a supported Bundle type such as Parcelable or Serializable, and
        // throws IllegalArgumentException otherwise.
        return BoardFeaturesFragment().apply {
            arguments = bundleOf("project_info" to projectInfo)
        }
    }
}

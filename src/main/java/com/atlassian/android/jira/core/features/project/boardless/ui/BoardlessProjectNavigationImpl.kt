package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragmentDirections
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.jira.feature.project.boardless.BoardlessProjectNavigation
import javax.inject.Inject

/**
 * Opens a project without a board on [BoardlessProjectFragment], built with its project as the
 * projects tab builds it.
 */
class BoardlessProjectNavigationImpl @Inject constructor(
    private val fragmentFactory: BoardlessProjectFragment.Factory,
) : BoardlessProjectNavigation {

    override val projectClazz: Class<out Fragment> = BoardlessProjectFragment::class.java

    override fun buildFragment(projectInfo: ProjectInfo): Fragment = fragmentFactory.create(projectInfo)

    /**
     * The graph's fragment factory builds the screen from the boardless destination being shown.
     */
    override fun getNavDirections(projectInfo: ProjectInfo): NavDirections =
        GlobalSearchFragmentDirections.actionGlobalSearchFragmentToBoardlessProjectFragment()
}

package com.atlassian.jira.feature.project.boardless

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

/**
 * Opens a project that has no board, as a fragment or as a navigation graph destination.
 */
interface BoardlessProjectNavigation {
    /**
     * The class of the boardless project's screen, to recognise it among the shown fragments.
     */
    val projectClazz: Class<out Fragment>

    fun buildFragment(projectInfo: ProjectInfo): Fragment

    fun getNavDirections(projectInfo: ProjectInfo): NavDirections
}

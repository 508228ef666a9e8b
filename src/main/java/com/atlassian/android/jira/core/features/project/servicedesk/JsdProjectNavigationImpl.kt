/*
 * Gives the service-project feature three ways to reach JsdProjectFragment: its class, a ready
 * instance, and a navigation action from the global search screen. Both the instance and the
 * action carry the project and an optional queue; the builder also passes null as the fragment's
 * third argument.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchFragmentDirections
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.jira.feature.project.servicedesk.JsdProjectNavigation
import javax.inject.Inject

/**
 * Opens a service project on [JsdProjectFragment], with the project and queue as its arguments.
 */
class JsdProjectNavigationImpl @Inject constructor() : JsdProjectNavigation {

    /**
     * Lets callers refer to the fragment by type without building one.
     */
    override val jsdClazz: Class<out Fragment> = JsdProjectFragment::class.java

    /**
     * A null queue is passed through as is.
     */
    override fun buildFragment(projectInfo: ProjectInfo, boardQueueIdentifier: BoardQueueIdentifier?): Fragment =
        JsdProjectFragment.newInstance(projectInfo, boardQueueIdentifier, null)

    /**
     * The action is taken from the global search screen's generated directions, so it applies
     * where that screen is the current destination.
     */
    override fun getNavDirections(projectInfo: ProjectInfo, boardQueueIdentifier: BoardQueueIdentifier?): NavDirections =
        GlobalSearchFragmentDirections.actionGlobalSearchFragmentToJsdProjectFragment(projectInfo, boardQueueIdentifier)
}

/*
 * Fragment factory that builds BoardlessProjectFragment through the parent's boardless fragment
 * factory, passing the project info of the current Boardless destination. Any other class name, or
 * any destination that is not Boardless, falls back to the default reflective instantiation.
 */
package com.atlassian.android.jira.core.features.project.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment
import com.atlassian.android.jira.core.features.project.presentation.data.navigation.ProjectsDestination

class ParentProjectsFragmentFactory(
    private val parentFragment: ParentProjectsFragment
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {

        // Both checks must pass. For example, if the current destination is not Boardless, even
        // BoardlessProjectFragment is built by the default path without project info.
        if (className == BoardlessProjectFragment::class.java.name && parentFragment.currentDestination is ProjectsDestination.Boardless) {
            return parentFragment.boardlessFragmentFactory.create(
                projectInfo = (requireNotNull(parentFragment.currentDestination) as ProjectsDestination.Boardless).projectInfo
            )
        }

        return super.instantiate(classLoader, className)
    }
}

/*
 * Lets the fragment manager construct issue fragments that take the boardless project fragment as
 * a constructor argument. Any other class name goes to the default factory.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment

/**
 * Creates the issue fragments with the boardless project fragment passed to them.
 */
internal class BoardlessFragmentFactory(
    private val boardlessFragment: BoardlessProjectFragment
) : FragmentFactory() {

    /**
     * The fragment manager calls this whenever it creates or restores a fragment through this
     * factory. Matching on the fully qualified class name ensures these four classes get the
     * argument, even when recreated after a configuration change.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            CreateIssueFragment::class.java.name -> CreateIssueFragment(boardlessFragment)
            TransitionScreenFragment::class.java.name -> TransitionScreenFragment(boardlessFragment)
            ViewIssueFragment::class.java.name -> ViewIssueFragment(boardlessFragment)
            // IssuePanelFragment gets the same reference as the issue screens.
            IssuePanelFragment::class.java.name -> IssuePanelFragment(boardlessFragment)
            else -> super.instantiate(classLoader, className)
        }
    }
}

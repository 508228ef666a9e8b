/*
 * Creates the board tab's child fragments that need the tab in their constructors, both when they
 * are first added and when the manager restores them. Classes are matched by exact name, so
 * subclasses and every other class fall through to the default factory. The issue panel also needs
 * the presenter's view-issue style.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment

class BoardTabFragmentFactory(private val boardTabFragment: BoardTabFragment) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        if (className == BoardFragment::class.java.name) {
            return BoardFragment(boardTabFragment)
        }

        if (className == CreateIssueFragment::class.java.name) {
            return CreateIssueFragment(boardTabFragment)
        }

        if (className == IssuePanelFragment::class.java.name) {
            // Throws if the tab has no presenter yet, so the presenter must exist before an issue
            // panel is created or restored.
            val viewIssueStyle = requireNotNull(boardTabFragment.presenter?.viewIssueStyle)
            return IssuePanelFragment(boardTabFragment, viewIssueStyle)
        }

        if (className == TransitionScreenFragment::class.java.name) {
            return TransitionScreenFragment(boardTabFragment)
        }

        if (className == ViewIssueFragment::class.java.name) {
            return ViewIssueFragment(boardTabFragment)
        }

        // The default factory calls the class's no-argument constructor.
        return super.instantiate(classLoader, className)
    }
}

/*
 * Builds the backlog tab's fragments by class name and passes each one the owning tab fragment so
 * they can call back into it. Any class it does not recognise falls through to the default
 * reflective construction.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment

class BacklogTabFragmentFactory(private val tabFragment: BacklogTabFragment) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            BacklogFragment::class.java.name -> BacklogFragment(tabFragment)
            // Throws IllegalArgumentException when the tab fragment has no presenter yet, because
            // the panel's view issue style comes from that presenter.
            IssuePanelFragment::class.java.name -> IssuePanelFragment(
                tabFragment,
                requireNotNull(tabFragment.presenter?.viewIssueStyle)
            )
            CreateIssueFragment::class.java.name -> CreateIssueFragment(tabFragment)
            TransitionScreenFragment::class.java.name -> TransitionScreenFragment(tabFragment)
            ViewIssueFragment::class.java.name -> ViewIssueFragment(tabFragment)
            else -> super.instantiate(classLoader, className)
        }
    }
}

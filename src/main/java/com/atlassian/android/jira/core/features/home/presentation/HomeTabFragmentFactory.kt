/*
 * Creates the home tab's child screens, passing each known class the tab or a piece of it through
 * its constructor and leaving any other class to the default reflective path. The fragment manager
 * also uses it when restoring children, so recreated screens receive the same dependencies.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.profile.ProfileTabFragment
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment

internal class HomeTabFragmentFactory(
    private val homeTabFragment: HomeTabFragment,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        HomeFragment::class.java.name -> getHomeFragment()
        CreateIssueFragment::class.java.name -> CreateIssueFragment(homeTabFragment)
        IssuePanelFragment::class.java.name -> IssuePanelFragment(homeTabFragment)
        HomeFilterFragment::class.java.name -> HomeFilterFragment(homeTabFragment)
        // The search screen gets only the tab's search navigation object, not the whole tab.
        IssueSearchFragment::class.java.name -> IssueSearchFragment(homeTabFragment.issueSearchNavController)
        ProfileTabFragment::class.java.name -> ProfileTabFragment(homeTabFragment.unseenNotificationViewModel)
        else -> super.instantiate(classLoader, className)
    }

    /**
     * HomeFragment is built by the injected factory rather than a direct constructor call.
     */
    private fun getHomeFragment() = homeTabFragment.homeFragmentFactory.create(homeTabFragment)
}

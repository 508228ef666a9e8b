/*
 * Supplies the four dev-info pages to the ViewPager2 and their titles to the tab mediator. tabs is
 * built once in DevInfoTab.values() order, so DevInfoFragment can turn a tab position straight
 * into a DevInfoTab. createFragment builds each page through the fragment manager's factory, so
 * pages get their constructor arguments from DevInfoFragmentFactory.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches.DevInfoBranchesFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds.DevInfoBuildsFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits.DevInfoCommitsFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests.DevInfoPullRequestsFragment

internal class DevInfoPagerAdapter(private val fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

    val tabs: List<Tab> = DevInfoTab.values().map { createTab(it) }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // Goes through the manager's factory, not the constructors, so the page receives the view
        // model; the class loader comes from the page class itself.
        return fm.fragmentFactory.instantiate(tab.fragmentClass.java.classLoader!!, tab.fragmentClass.java.name)
    }

    private fun createTab(tab: DevInfoTab): Tab =
            when (tab) {
                DevInfoTab.PULL_REQUESTS -> Tab(R.string.dev_info_pull_request_title, DevInfoPullRequestsFragment::class)
                DevInfoTab.COMMITS -> Tab(R.string.dev_info_commits_title, DevInfoCommitsFragment::class)
                DevInfoTab.BUILDS -> Tab(R.string.dev_info_builds_title, DevInfoBuildsFragment::class)
                DevInfoTab.BRANCHES -> Tab(R.string.dev_info_branches_title, DevInfoBranchesFragment::class)
            }
}

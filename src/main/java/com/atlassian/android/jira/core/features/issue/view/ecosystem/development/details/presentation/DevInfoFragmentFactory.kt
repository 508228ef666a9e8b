/*
 * Builds the dev-info child screens with constructor arguments: each gets the host's
 * DevInfoViewModel, and the authorization screen also gets the issue id. DevInfoFragment installs
 * this factory on its child fragment manager. Both DevInfoPagerAdapter.createFragment and state
 * restoration then create fragments through it by class name.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches.DevInfoBranchesFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds.DevInfoBuildsFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits.DevInfoCommitsFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests.DevInfoPullRequestsFragment

internal class DevInfoFragmentFactory(
    private val viewModel: DevInfoViewModel,
    private val issueId: Long
) : FragmentFactory() {

    /**
     * Matches on the fully qualified class name; any other class falls back to the default
     * FragmentFactory.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            DevInfoPullRequestsFragment::class.java.name -> DevInfoPullRequestsFragment(viewModel)
            DevInfoCommitsFragment::class.java.name -> DevInfoCommitsFragment(viewModel)
            DevInfoBuildsFragment::class.java.name -> DevInfoBuildsFragment(viewModel)
            DevInfoBranchesFragment::class.java.name -> DevInfoBranchesFragment(viewModel)
            DevInfoAuthorizationFragment::class.java.name -> DevInfoAuthorizationFragment(
                viewModel, issueId
            )
            else -> super.instantiate(classLoader, className)
        }
    }
}

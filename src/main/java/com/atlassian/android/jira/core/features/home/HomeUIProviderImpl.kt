/*
 * Supplies the home tab host with its fragment and the global search screen. It adapts the host's
 * HomeTabNavigationManager to the navigation interface the home fragment expects. Fragment
 * recreation matches on the home fragment's class name, and the search screen is drawn with a view
 * model obtained from globalSearchViewModel.
 */
package com.atlassian.android.jira.core.features.home

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchScreen as GlobalSearchContent
import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchViewModel
import com.atlassian.android.jira.core.features.home.presentation.HomeFragment
import com.atlassian.android.jira.core.features.home.presentation.HomeTabNavigationManager as HomeScreenNavigation
import com.atlassian.jira.feature.home.GlobalSearchNavigationManager
import com.atlassian.jira.feature.home.HomeTabNavigationManager
import com.atlassian.jira.feature.home.HomeUIProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Event name handed to the tab with every issue opened from the home screen.
 */
private const val HOME_ISSUE_OPEN_EVENT = "home.issue.open"

/**
 * Builds the home screen and the global search screen for the tab that hosts them.
 */
class HomeUIProviderImpl @Inject constructor(
    private val homeFragmentFactory: HomeFragment.Factory,
    private val globalSearchViewModelProvider: Provider<GlobalSearchViewModel>,
) : HomeUIProvider {

    override val homeJavaClass: Class<out Fragment> = HomeFragment::class.java

    override fun createHomeFragment(navigationManager: HomeTabNavigationManager): Fragment =
        homeFragmentFactory.create(navigationManager.asHomeScreenNavigation())

    /**
     * Only the home fragment's own class name is rebuilt; any other name returns null.
     */
    override fun reinstantiateFragment(className: String, navigationManager: HomeTabNavigationManager): Fragment? =
        if (className == homeJavaClass.name) createHomeFragment(navigationManager) else null

    /**
     * Each call asks the provider again; whether that yields a new instance is up to the binding.
     */
    override fun globalSearchViewModel(): ViewModel = globalSearchViewModelProvider.get()

    /**
     * The home screen's navigation, handed to the tab that hosts it.
     */
    private fun HomeTabNavigationManager.asHomeScreenNavigation(): HomeScreenNavigation {
        // Inside the object below, this would mean the object itself, so the receiver is captured
        // as tab.
        val tab = this
        return object : HomeScreenNavigation {
            /**
             * Converted once when the adapter is built; the home screen observes this single
             * LiveData.
             */
            override val selectedIssue: LiveData<Long?> = tab.selectedIssue.asLiveData()

            override fun navigateUp() = tab.navigateUp()

            override fun hideIssue() = tab.hideIssue()

            override fun openCreateIssue() = tab.openCreateIssue()

            override fun openIssue(params: ViewIssueParams) {
                // Params without an issue id open nothing. Otherwise the id goes on with the home
                // event name and null as the third argument.
                params.issueId?.let { tab.openIssue(it, HOME_ISSUE_OPEN_EVENT, null) }
            }

            override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long?) -> Unit) =
                tab.onIssueDeleted(lifecycleOwner) { block(it) }

            override fun openBoardOrProject(boardDescription: BoardDescription) = tab.openBoardOrProject(boardDescription)

            override fun openIssueFilter(filterId: Int) = tab.openIssueFilter(filterId)

            override fun openSearch() = tab.openSearch()

            override fun openGlobalSearch() = tab.openGlobalSearch()

            override fun onFirstIssueChanged(issueId: Long?) = tab.onFirstIssueChanged(issueId)

            override fun handleBackPress(): Boolean = tab.handleBackPress()
        }
    }

    @Composable
    override fun GlobalSearchScreen(navigationManager: GlobalSearchNavigationManager, viewModel: ViewModel) {
        // The cast throws ClassCastException for any ViewModel other than a GlobalSearchViewModel,
        // such as one not made by globalSearchViewModel.
        GlobalSearchContent(navigationManager, viewModel as GlobalSearchViewModel)
    }
}

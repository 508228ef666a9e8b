/*
 * Drives the tablet home tab by turning HomeScreenState into one adapter list shown in a
 * two-column grid. onViewCreated must run first: it stores the binding, wires the adapter, layout
 * manager and toolbar avatar action, and every later call reads that binding. displayHomeContent
 * puts the quick-access section before the recent-issues section and then shows the list. Paging
 * and loading requests are forwarded to the view model, and row taps are forwarded to the
 * fragment.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentHomeTabTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.home.tab.domain.Item
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider

import kotlin.properties.Delegates

class TabletHomePresenter(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val uiDelegateHelper: HomeUiDelegateHelper,
    private val actionProvider: ProfileActionProvider
) : HomePresenter {

    /**
     * Each row callback is bound to a method that forwards to the fragment, so this adapter's rows
     * never navigate on their own.
     */
    private val homeListAdapter = HomeListAdapter(
        ::onQuickAccessSelected,
        ::onRecentIssuesItemSelected,
        ::onTrySearchSelected
    )

    /**
     * The notNull delegate throws IllegalStateException if the binding is read before
     * onViewCreated has assigned it.
     */
    private var homeFragmentBinding: FragmentHomeTabTabletBinding by Delegates.notNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home_tab_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeFragmentBinding = FragmentHomeTabTabletBinding.bind(view)
        // Applies window insets as padding on the root view so content stays clear of the system
        // bars.
        view.setOnApplyAppInsetsListener(view.updatePadding())
        homeFragmentBinding.homeView.setPresenter(this)
        with(homeFragmentBinding) {
            val homeListRv = homeView.viewBinding.homeListRv
            homeListRv.adapter = homeListAdapter
            // With two spans, items of view type 0 sit two per row. Example: two consecutive
            // type-0 items each take span 1 and share a row, while a type-3 item takes span 2 and
            // fills its own row.
            homeListRv.layoutManager =
                GridLayoutManager(root.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 0 takes a single column, the other known types span both
                            return when (homeListRv.adapter?.getItemViewType(position)) {
                                0 -> 1
                                2, 1, 3, 4, 5 -> 2
                                else -> throw IllegalArgumentException("Invalid view type")
                            }
                        }
                    }
                }
            // Set the ProfileActionProvider
            val menu = homeFragmentBinding.homeView.viewBinding.homeToolbar.menu
            // Attaches the profile action provider to the avatar item already present in the
            // toolbar menu.
            val item = menu.findItem(R.id.avatar_action)
            MenuItemCompat.setActionProvider(item, actionProvider)
        }
    }

    override fun showErrorState() {
        homeFragmentBinding.homeView.showErrorState()
    }

    override fun showLoadingState() {
        homeFragmentBinding.homeView.showLoadingState()
    }

    override fun openCreateIssue() {
        fragment.openCreateIssue()
    }

    override fun handleBackPress(): Boolean {
        // This presenter never consumes the back press.
        return false
    }

    override fun displayHomeContent(state: HomeScreenState) {
        // Tells the home view whether reaching the end of the list should request another page.
        homeFragmentBinding.homeView.setShouldReportNextPageRequest(state.hasNextPage)
        homeFragmentBinding.homeView.viewBinding.homeListSrl.isRefreshing = state.isRefreshing

        // The order is fixed: quick-access header, quick-access items, recent-issues header,
        // recent-issue rows. The span lookup sizes each of them by the view type the adapter
        // assigns.
        val items: List<HomeLineItem> = listOf(HomeLineItem.Header.QuickAccessHeader)
            .plus(uiDelegateHelper.buildQuickAccessItems(state, homeFragmentBinding))
            .plus(HomeLineItem.Header.RecentIssuesHeader)
            .plus(uiDelegateHelper.buildRecentIssueLineItems(state, homeFragmentBinding))
        homeListAdapter.submitList(items)
        // Runs after every content update, so the list is shown and the loading, empty and error
        // views are hidden even when both sections are empty.
        updateContentVisibility()
    }

    override fun loadFirstPage() {
        viewModel.loadFirstPage()
    }

    override fun loadNextPage() {
        viewModel.loadNextPage()
    }

    private fun onQuickAccessSelected(item: Item) {
        fragment.openBoardOrProject(item)
    }

    private fun onRecentIssuesItemSelected(recentIssue: RecentIssues) {
        fragment.openIssue(recentIssue)
    }

    private fun onTrySearchSelected() {
        fragment.openSearch()
    }

    private fun updateContentVisibility() {
        with(homeFragmentBinding) {
            homeView.viewBinding.loadingPb.visibility = View.GONE
            homeView.viewBinding.homeListRv.visibility = View.VISIBLE
            homeView.viewBinding.homeEmptyStateV.visibility = View.GONE
            homeView.viewBinding.homeErrorStateV.visibility = View.GONE
        }
    }
}

/*
 * Presents the home screen on tablets as a two-column grid for HomeFragment. onViewCreated must
 * run first: it binds the layout, attaches the RecyclerView to the single adapter, and puts the
 * profile action provider on the toolbar avatar item. Each displayHomeContent call rebuilds the
 * whole list from a HomeScreenState, with the quick access section first and then recent issues.
 * It submits that list and leaves only the list visible. Item taps go to the fragment, and page
 * loads go to the view model.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentHomeTabTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import kotlin.properties.Delegates

class TabletHomePresenter(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val uiDelegateHelper: HomeUiDelegateHelper,
    private val actionProvider: ProfileActionProvider
) : HomePresenter {

    companion object {
        private const val COLUMNS_COUNT = 2
    }

    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException, so every show or
     * display method depends on the view having been created.
     */
    private var homeFragmentBinding: FragmentHomeTabTabletBinding by Delegates.notNull()

    /**
     * One adapter lives for the presenter's lifetime, and its three callbacks route item taps back
     * to the fragment.
     */
    private val homeListAdapter =
        HomeListAdapter(::onQuickAccessSelected, ::onRecentIssuesItemSelected, ::onTrySearchSelected)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_home_tab_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeFragmentBinding = FragmentHomeTabTabletBinding.bind(view)

        view.setOnApplyAppInsetsListener(view.updatePadding())
        // Hands this presenter to the home view so that the view can call back into it.
        homeFragmentBinding.homeView.presenter = this

        val rootHomeView = homeFragmentBinding.root
        val homeRecyclerView = homeFragmentBinding.homeView.viewBinding.homeListRv
        homeRecyclerView.adapter = homeListAdapter
        val gridLayoutManager = GridLayoutManager(rootHomeView.context, COLUMNS_COUNT).apply {
            // View type 0 takes a single column; the other known types span the whole row
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With COLUMNS_COUNT = 2, two adjacent type 0 items share a row, each taking 1 of
                // the 2 spans. If the adapter is unset, the null falls to the else branch and
                // throws, as any unlisted type does.
                override fun getSpanSize(position: Int): Int = when (homeRecyclerView.adapter?.getItemViewType(position)) {
                    0 -> 1
                    1, 2, 3, 4, 5 -> COLUMNS_COUNT
                    else -> throw IllegalArgumentException("Invalid view type")
                }
            }
        }
        homeRecyclerView.layoutManager = gridLayoutManager

        val avatarAction = homeFragmentBinding.homeView.viewBinding.homeToolbar.menu.findItem(R.id.avatar_action)
        MenuItemCompat.setActionProvider(avatarAction, actionProvider)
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

    override fun openGlobalSearch() {
        fragment.openGlobalSearch()
    }

    /**
     * The next-page flag and the refresh indicator are applied before the new list is submitted.
     */
    override fun displayHomeContent(state: HomeScreenState) {
        homeFragmentBinding.homeView.shouldReportNextPageRequest = state.hasNextPage
        homeFragmentBinding.homeView.viewBinding.homeListSrl.isRefreshing = state.isRefreshing

        // Each header is always added, so a header still shows when its section builds no items.
        val homeLineItems = quickAccess(state) + recentIssues(state)

        homeListAdapter.submitList(homeLineItems)

        // Runs after every submit and hides loading, empty and error views unconditionally,
        // whatever the list holds.
        updateContentVisibility()
    }

    override fun loadFirstPage() {
        viewModel.loadFirstPage()
    }

    override fun loadNextPage() {
        viewModel.loadNextPage()
    }

    /**
     * Returning false leaves the back press unconsumed.
     */
    override fun handleBackPress() = false

    /**
     * Needs the binding, so this only works after onViewCreated.
     */
    private fun quickAccess(state: HomeScreenState) =
        listOf(HomeLineItem.Header.QuickAccessHeader) + uiDelegateHelper.buildQuickAccessItems(
            state,
            homeFragmentBinding
        )

    private fun recentIssues(state: HomeScreenState) =
        listOf(HomeLineItem.Header.RecentIssuesHeader) + uiDelegateHelper.buildRecentIssueLineItems(
            state,
            homeFragmentBinding
        )

    private fun onQuickAccessSelected(item: Item) = fragment.openQuickAccessItem(item)

    private fun onRecentIssuesItemSelected(recentIssue: RecentIssues) = fragment.openIssue(recentIssue)

    private fun onTrySearchSelected() = fragment.openSearch()

    private fun updateContentVisibility() {
        with(homeFragmentBinding.homeView.viewBinding) {
            loadingPb.isVisible = false
            homeListRv.isVisible = true
            homeEmptyStateV.isVisible = false
            homeErrorStateV.isVisible = false
        }
    }
}

/*
 * Drives the phone layout of the home tab: it inflates and binds the view, wires a single-column
 * list to a HomeListAdapter, and turns each HomeScreenState into a flat list of headers and rows.
 * Paging requests go to HomeViewModel, while row taps, create-issue and issue hiding go to
 * HomeFragment. The binding is only assigned in onViewCreated, so every method that touches the
 * view must run after it. Back presses are resolved against the navigation host in the split
 * container.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentHomeTabPhoneBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.home.tab.domain.Item
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import kotlin.properties.Delegates

class PhoneHomePresenter(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val uiDelegateHelper: HomeUiDelegateHelper,
    private val actionProvider: ProfileActionProvider
) : HomePresenter {

    private val homeListAdapter = HomeListAdapter(
        this::onQuickAccessSelected,
        this::onRecentIssuesItemSelected,
        this::onTrySearchSelected
    )
    /**
     * Reading this before onViewCreated assigns it throws IllegalStateException, because
     * Delegates.notNull starts with no value.
     */
    private var homeFragmentBinding: FragmentHomeTabPhoneBinding by Delegates.notNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) =
        inflater.inflate(R.layout.fragment_home_tab_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeFragmentBinding = FragmentHomeTabPhoneBinding.bind(view)
        // The insets listener sits on the root, but the listener it installs is the one built by
        // mainContainer's updatePadding.
        homeFragmentBinding.root.setOnApplyAppInsetsListener(homeFragmentBinding.mainContainer.updatePadding())
        homeFragmentBinding.homeView.setPresenter(this@PhoneHomePresenter)
        with(homeFragmentBinding.homeView.viewBinding) {
            homeFragmentBinding.root
            // A span count of 1 makes the grid a single column of rows.
            homeListRv.layoutManager = GridLayoutManager(homeFragmentBinding.root.context, 1)
            homeListRv.adapter = homeListAdapter
        }

        val avatarItem = homeFragmentBinding.homeView.viewBinding.homeToolbar.menu.findItem(R.id.avatar_action)
        MenuItemCompat.setActionProvider(avatarItem, actionProvider)
    }

    override fun showErrorState() {
        homeFragmentBinding.homeView.showErrorState()
    }

    override fun showLoadingState() {
        homeFragmentBinding.homeView.showLoadingState()
    }

    override fun loadFirstPage() {
        viewModel.loadFirstPage()
    }

    override fun loadNextPage() {
        viewModel.loadNextPage()
    }

    override fun openCreateIssue() {
        fragment.openCreateIssue()
    }

    /**
     * Returns false when no NavHostFragment is found in the split container, leaving the back
     * press unhandled. Otherwise it pops one destination; if nothing could be popped, the issue is
     * hidden instead, and the press counts as handled either way.
     */
    override fun handleBackPress(): Boolean {
        val navHostFragment = fragment.parentFragmentManager.findFragmentById(R.id.splitContainer) as? NavHostFragment
        val navController = navHostFragment?.navController

        return if (navController == null) {
            false
        } else {
            val hasNavHostDestinationStack = navController.popBackStack()
            if (!hasNavHostDestinationStack) {
                fragment.hideIssue()
            }
            true
        }
    }

    override fun displayHomeContent(state: HomeScreenState) {
        homeFragmentBinding.homeView.setShouldReportNextPageRequest(state.hasNextPage)
        homeFragmentBinding.homeView.viewBinding.homeListSrl.isRefreshing = state.isRefreshing

        val quickAccessItems = uiDelegateHelper.buildQuickAccessItems(state, homeFragmentBinding)
        val recentIssuesItems = uiDelegateHelper.buildRecentIssueLineItems(state, homeFragmentBinding)

        // The order is fixed: quick access header, its rows, recent issues header, its rows, then
        // the try-search row. Both headers and the search row are always added, so with no data
        // the list still holds 3 items.
        val listItems: List<HomeLineItem> = mutableListOf<HomeLineItem>().apply {
            add(HomeLineItem.Header.QuickAccessHeader)
            addAll(quickAccessItems)
            add(HomeLineItem.Header.RecentIssuesHeader)
            addAll(recentIssuesItems)
            add(HomeLineItem.TrySearchItem)
        }

        homeListAdapter.submitList(listItems)

        // Emptiness comes from the raw state lists, not the built rows; with empty quick access
        // and recent issues, the empty state shows and those 3 items stay hidden.
        val isScreenEmpty = state.quickAccess.isEmpty() && state.recentIssues.isEmpty()
        updateContentVisibility(isScreenEmpty)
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

    /**
     * Exactly one of the list and the empty state ends up visible, and both branches hide loading
     * and error, so new content replaces an earlier loading or error state.
     */
    private fun updateContentVisibility(isScreenEmpty: Boolean) {
        val binder = homeFragmentBinding.homeView.viewBinding

        if (isScreenEmpty) {
            binder.loadingPb.isVisible = false
            binder.homeListRv.isVisible = false
            binder.homeEmptyStateV.isVisible = true
            binder.homeErrorStateV.isVisible = false
        } else {
            binder.loadingPb.isVisible = false
            binder.homeListRv.isVisible = true
            binder.homeEmptyStateV.isVisible = false
            binder.homeErrorStateV.isVisible = false
        }
    }
}

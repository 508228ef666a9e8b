/*
 * Phone implementation of HomePresenter that connects the fragment's layout to HomeView, the list
 * adapter and HomeViewModel. onViewCreated must run before any display or state call, because it
 * binds the layout, registers itself as the view's presenter and installs the grid and adapter.
 * Loading requests from the view go to the view model and navigation goes to the fragment.
 * displayHomeContent turns a HomeScreenState into an ordered list of line items and chooses
 * between the list and the empty state. Back presses are handled through the navigation controller
 * in the split container.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentHomeListBinding
import com.atlassian.android.jira.core.app.databinding.FragmentHomeTabPhoneBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import kotlin.properties.Delegates

class PhoneHomePresenter(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val uiDelegateHelper: HomeUiDelegateHelper,
    private val actionProvider: ProfileActionProvider
) : HomePresenter {

    /**
     * Assigned in onViewCreated; any access before that throws.
     */
    private var homeFragmentBinding: FragmentHomeTabPhoneBinding by Delegates.notNull()

    /**
     * The adapter callbacks send selections to the fragment's navigation methods.
     */
    private val homeListAdapter = HomeListAdapter(
        this::onQuickAccessSelected,
        this::onRecentIssuesItemSelected,
        this::onTrySearchSelected
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_home_tab_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        homeFragmentBinding = FragmentHomeTabPhoneBinding.bind(view)
        homeFragmentBinding.root.setOnApplyAppInsetsListener(homeFragmentBinding.mainContainer.updatePadding())
        homeFragmentBinding.homeView.presenter = this
        // A span count of one gives a single column. It must remain a GridLayoutManager because
        // HomeView's scroll listener casts to it.
        val gridLayoutManager = GridLayoutManager(homeFragmentBinding.root.context, 1)
        homeFragmentBinding.homeView.viewBinding.homeListRv.layoutManager = gridLayoutManager
        homeFragmentBinding.homeView.viewBinding.homeListRv.adapter = homeListAdapter

        // Looked up in the toolbar menu that HomeView inflated; the profile provider supplies its
        // action view.
        val menuItem = homeFragmentBinding.homeView.viewBinding.homeToolbar.menu.findItem(R.id.avatar_action)
        MenuItemCompat.setActionProvider(menuItem, actionProvider)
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

    override fun openGlobalSearch() {
        fragment.openGlobalSearch()
    }

    /**
     * Pops the navigation stack of the fragment held in splitContainer. When nothing is left to
     * pop, the issue pane is hidden instead, and the press still counts as handled. Returns false
     * only when that container holds no NavHostFragment.
     */
    override fun handleBackPress(): Boolean {
        val fragmentManager = fragment.parentFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.splitContainer)
        val navHostFragment = fragment as? NavHostFragment
        val navController = navHostFragment?.navController

        if (navController == null) {
            return false
        }

        if (!navController.popBackStack()) {
            // this.fragment is the HomeFragment; the local fragment above shadows it.
            this.fragment.hideIssue()
        }

        return true
    }

    override fun displayHomeContent(state: HomeScreenState) {
        // Scroll-driven paging stays on only while the state reports another page.
        homeFragmentBinding.homeView.shouldReportNextPageRequest = state.hasNextPage
        homeFragmentBinding.homeView.viewBinding.homeListSrl.isRefreshing = state.isRefreshing

        val quickAccessLineItems = uiDelegateHelper.buildQuickAccessItems(state, homeFragmentBinding)

        val recentIssuesItems = uiDelegateHelper.buildRecentIssueLineItems(state, homeFragmentBinding)
        val modifiedRecentIssuesItems: List<HomeLineItem> =
            listOf(HomeLineItem.Header.RecentIssuesHeader) + recentIssuesItems + HomeLineItem.TrySearchItem

        // The order is the quick-access header and its items, then the recent-issues header, its
        // items and the try-search row. The headers and the search row are added even when both
        // sections are empty.
        val lineItems: List<HomeLineItem> =
            listOf(HomeLineItem.Header.QuickAccessHeader) + quickAccessLineItems + modifiedRecentIssuesItems
        homeListAdapter.submitList(lineItems)
        // The empty state is shown only when quick access and recent issues are both empty.
        updateContentVisibility(state.quickAccess.isEmpty() && state.recentIssues.isEmpty())
    }

    private fun onQuickAccessSelected(item: Item) {
        fragment.openQuickAccessItem(item)
    }

    private fun onRecentIssuesItemSelected(item: RecentIssues) {
        fragment.openIssue(item)
    }

    private fun onTrySearchSelected() {
        fragment.openSearch()
    }

    /**
     * Unlike HomeView's show methods, this leaves the pull-to-refresh spinner alone, because
     * displayHomeContent has already set it from the state.
     */
    private fun updateContentVisibility(showEmptyState: Boolean) {
        val binding: FragmentHomeListBinding = homeFragmentBinding.homeView.viewBinding
        if (showEmptyState) {
            binding.homeEmptyStateV.isVisible = true
            binding.homeErrorStateV.isVisible = false
            binding.loadingPb.isVisible = false
            binding.homeListRv.isVisible = false
        } else {
            binding.loadingPb.isVisible = false
            binding.homeListRv.isVisible = true
            binding.homeEmptyStateV.isVisible = false
            binding.homeErrorStateV.isVisible = false
        }
    }
}

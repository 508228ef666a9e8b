/*
 * Shows the home screen as two lists side by side: recent issues in their own list, and quick
 * access inside the home view. displayHomeContent fills both lists from a HomeScreenState, each
 * list starting with its header item. The recent issues list asks the view model for the next page
 * when scrolling nears its end. Row taps are passed on to the HomeFragment. The binding is set
 * only in onViewCreated, so onCreateView and onViewCreated must run before any show or display
 * call.
 */
package com.atlassian.android.jira.core.features.home.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentHomeTabDuoBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.Header.QuickAccessHeader
import com.atlassian.android.jira.core.features.home.presentation.HomeLineItem.Header.RecentIssuesHeader
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import kotlin.properties.Delegates

internal class DualHomePresenter(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val uiDelegateHelper: HomeUiDelegateHelper,
    private val actionProvider: ProfileActionProvider
) : HomePresenter {

    /**
     * Copied from state.hasNextPage on each displayHomeContent. It stays false until the first
     * content arrives, so the scroll listener requests no page before then.
     */
    private var shouldReportNextPageRequest = false
    /**
     * Reading this before it is assigned throws IllegalStateException, so every show, display and
     * visibility call depends on onViewCreated having run.
     */
    private var homeFragmentBinding: FragmentHomeTabDuoBinding by Delegates.notNull() // This should be nonnull after onViewCreated()

    /**
     * Item selections are ignored in this list; only recent-issue taps and the try-search action
     * reach the fragment.
     */
    private val recentIssuesAdapter =
        HomeListAdapter(
            { },
            this::onRecentIssuesItemSelected,
            this::onTrySearchSelected
        )

    /**
     * The mirror of the recent issues adapter: recent-issue selections are ignored here, and Item
     * taps and try-search reach the fragment.
     */
    private val quickAccessAdapter =
        HomeListAdapter(
            this::onQuickAccessSelected,
            { },
            this::onTrySearchSelected
        )

    /**
     * attachToRoot is false because the fragment returns this view and the framework attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_home_tab_duo, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        homeFragmentBinding = FragmentHomeTabDuoBinding.bind(view)
        // In portrait the whole root is padded for insets; in landscape only mainContainer is. Any
        // other orientation value sets no inset listener.
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                homeFragmentBinding.root.setOnApplyAppInsetsListener(updatePadding(homeFragmentBinding.root))
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                homeFragmentBinding.root.setOnApplyAppInsetsListener(updatePadding(homeFragmentBinding.mainContainer))
            }
        }

        homeFragmentBinding.recentIssuesRv.apply {
            this.adapter = recentIssuesAdapter
            // A span count of 1 makes the grid a single column.
            this.layoutManager = GridLayoutManager(homeFragmentBinding.root.context, 1)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // This runs on scroll state changes, not on every scrolled pixel. With 30 items
                // and a threshold of 5, any state change while position 25 or later is visible
                // calls loadNextPage, and each such change calls it again while hasNextPage holds.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val lm = recyclerView.layoutManager as GridLayoutManager
                    if (shouldReportNextPageRequest && lm.findLastVisibleItemPosition() >= lm.itemCount - NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM) {
                        viewModel.loadNextPage()
                    }
                }
            })
        }

        homeFragmentBinding.homeView.presenter = this
        homeFragmentBinding.mainContainer

        homeFragmentBinding.homeView.viewBinding.homeListRv.apply {
            layoutManager = GridLayoutManager(homeFragmentBinding.root.context, 1)
            adapter = quickAccessAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // The avatar item in the toolbar menu is driven by the profile action provider.
        val item =
            homeFragmentBinding.homeView.viewBinding.homeToolbar.menu.findItem(R.id.avatar_action)
        MenuItemCompat.setActionProvider(item, actionProvider)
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

    override fun displayHomeContent(state: HomeScreenState) {
        // The flag is updated before the lists are submitted, so the scroll listener uses this
        // state's paging value.
        shouldReportNextPageRequest = state.hasNextPage
        homeFragmentBinding.homeView.viewBinding.homeListSrl.isRefreshing = state.isRefreshing
        // The header always comes first. For example, three recent issue lines give a four-item
        // list: header, then the three lines in the helper's order.
        val recentIssuesList = (listOf(RecentIssuesHeader)
            .plus(uiDelegateHelper.buildRecentIssueLineItems(state, homeFragmentBinding)))
        recentIssuesAdapter.submitList(recentIssuesList)

        val quickAccessList = (listOf(QuickAccessHeader)
            .plus(uiDelegateHelper.buildQuickAccessItems(state, homeFragmentBinding)))
        quickAccessAdapter.submitList(quickAccessList)
        // Content visibility is set only after both lists are submitted.
        updateContentVisibility()
    }

    override fun loadFirstPage() {
        viewModel.loadFirstPage()
    }

    override fun loadNextPage() {
        viewModel.loadNextPage()
    }

    override fun handleBackPress(): Boolean {
        // Back is never consumed here, so HomeFragment's handleBackPress returns false unless the
        // profile consumes it.
        return false
    }

    private fun onQuickAccessSelected(item: Item) {
        fragment.openQuickAccessItem(item)
    }

    private fun onRecentIssuesItemSelected(recentIssue: RecentIssues) {
        fragment.openIssue(recentIssue)
    }

    private fun onTrySearchSelected() {
        fragment.openSearch()
    }

    private fun updateContentVisibility() {
        with(homeFragmentBinding.homeView.viewBinding) {
            // Only the content list is shown. Loading, empty and error views are hidden together,
            // so a later showErrorState or showLoadingState on the home view must set them again.
            loadingPb.isVisible = false
            homeListRv.isVisible = true

            homeEmptyStateV.isVisible = false
            homeErrorStateV.isVisible = false
        }
    }
}

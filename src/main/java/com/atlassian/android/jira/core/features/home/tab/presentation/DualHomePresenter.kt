/*
 * Shows a home screen with two lists, recent issues and quick access, each fed by its own
 * HomeListAdapter and routed to the fragment on click. The list inside the home view also shows
 * loading and error states. onViewCreated must run first, because it assigns the binding that
 * every other method reads. displayHomeContent is the main data path: it stores whether another
 * page exists, syncs the refresh indicator, submits header-prefixed lists to both adapters and
 * then forces the list visible. A scroll listener on the recent issues list calls the view model
 * for the next page when the user nears the bottom and the last state said more pages exist.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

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
import com.atlassian.android.jira.core.features.home.tab.domain.Item
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider
import kotlin.properties.Delegates

internal class DualHomePresenter(
    private val fragment: HomeFragment,
    private val viewModel: HomeViewModel,
    private val uiDelegateHelper: HomeUiDelegateHelper,
    private val actionProvider: ProfileActionProvider
) : HomePresenter {

    /**
     * Set from state.hasNextPage on each displayHomeContent call; while false the scroll listener
     * never requests another page, so the list stops paging after the last page.
     */
    private var shouldReportNextPageRequest = false

    /**
     * The notNull delegate throws IllegalStateException if this is read before onViewCreated
     * assigns it.
     */
    private var homeFragmentBinding: FragmentHomeTabDuoBinding by Delegates.notNull()
    /**
     * Quick access clicks are ignored here because this adapter only renders recent issues;
     * try-search clicks still go to the fragment.
     */
    private val recentIssuesAdapter = HomeListAdapter(
        onQuickAccessSelected = {
            // no-op
        },
        onRecentIssueSelected = this::onRecentIssuesItemSelected,
        onTrySearchSelected = this::onTrySearchSelected
    )

    /**
     * Mirror of the recent issues adapter: recent issue clicks are ignored, and quick access and
     * try-search clicks are handled.
     */
    private val quickAccessAdapter = HomeListAdapter(
        onQuickAccessSelected = this::onQuickAccessSelected,
        onRecentIssueSelected = {
            // no-op
        },
        onTrySearchSelected = this::onTrySearchSelected
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_home_tab_duo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rootBinding = FragmentHomeTabDuoBinding.bind(view)
        homeFragmentBinding = rootBinding

        // Handle insets & padding
        when (fragment.resources.configuration.orientation) {
            // Portrait pads the whole root for insets, while landscape pads only mainContainer;
            // any other orientation value attaches no insets listener.
            Configuration.ORIENTATION_PORTRAIT -> rootBinding.root.setOnApplyAppInsetsListener(rootBinding.root.updatePadding())
            Configuration.ORIENTATION_LANDSCAPE -> homeFragmentBinding.root
                .setOnApplyAppInsetsListener(
                    homeFragmentBinding.mainContainer.updatePadding()
                )
        }

        // Recent issues recycler view
        rootBinding.recentIssuesRv.apply {
            adapter = recentIssuesAdapter
            // A span count of 1 makes the grid a single-column list.
            layoutManager = GridLayoutManager(homeFragmentBinding.root.context, 1)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on scroll state changes such as start, settle and idle, not on every
                // scrolled pixel, so the bottom check happens at those moments.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val layoutManager = recyclerView.layoutManager as GridLayoutManager

                    if (shouldReportNextPageRequest) {
                        // For example, with 30 items and a threshold of 5, a next page is
                        // requested once the last visible position reaches 25.
                        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM) {
                            viewModel.loadNextPage()
                        }
                    }
                }
            })
        }

        // Home view handles empty, loading & error states
        rootBinding.homeView.run {
            // Lets the home view call back into this presenter, for example to load pages.
            setPresenter(this@DualHomePresenter)

            // Quick access recycler view
            viewBinding.homeListRv.apply {
                layoutManager = GridLayoutManager(homeFragmentBinding.root.context, 1)
                adapter = quickAccessAdapter

                // Disabling change animations
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        }

        // Menu item actions
        rootBinding.homeView.viewBinding.homeToolbar.menu.findItem(R.id.avatar_action).also {
            // Hooks the profile action provider onto the toolbar's avatar item, so the provider
            // supplies that item's view and behaviour.
            MenuItemCompat.setActionProvider(it, actionProvider)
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

    override fun displayHomeContent(state: HomeScreenState) {
        shouldReportNextPageRequest = state.hasNextPage
        homeFragmentBinding.homeView.viewBinding.homeListSrl.isRefreshing = state.isRefreshing

        // Each list always starts with its header, so a submitted list holds at least one item
        // even when the state has no entries.
        listOf<HomeLineItem>(HomeLineItem.Header.RecentIssuesHeader)
            .plus(uiDelegateHelper.buildRecentIssueLineItems(state, homeFragmentBinding))
            .also { recentIssuesAdapter.submitList(it) }

        listOf<HomeLineItem>(HomeLineItem.Header.QuickAccessHeader)
            .plus(uiDelegateHelper.buildQuickAccessItems(state, homeFragmentBinding))
            .also { quickAccessAdapter.submitList(it) }

        // Runs after every content update, so a state with zero items still shows the list, not
        // the empty or error view.
        updateContentVisibility()
    }

    /**
     * Always returns false, so this presenter never consumes a back press.
     */
    override fun handleBackPress(): Boolean = false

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
        homeFragmentBinding.homeView.viewBinding.apply {
            loadingPb.isVisible = false
            homeListRv.isVisible = true
            homeEmptyStateV.isVisible = false
            homeErrorStateV.isVisible = false
        }
    }
}

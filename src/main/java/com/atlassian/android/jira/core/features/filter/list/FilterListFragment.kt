/*
 * Shows the user's Jira filters as one scrolling list grouped into favourite, recent and other
 * sections, and reacts to a view model's screen state by showing a progress indicator, the list,
 * an empty or permission state, or a retry snackbar. The fragment forwards refresh, favourite and
 * click actions to the view model and navigation to the issues tab navigation manager. Results
 * from the issue search and filter issues screens trigger targeted or full refreshes. When the
 * view model emits a filter to focus, the list scrolls to that row and plays its ripple once
 * scrolling stops.
 */
package com.atlassian.android.jira.core.features.filter.list

import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.atlassian.android.jira.core.app.databinding.FragmentFiltersBinding
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.ScrollingContentFragment
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterOperation
import com.atlassian.android.jira.core.features.filter.tab.IssuesTabNavigationManager
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment
import com.atlassian.android.jira.core.features.filter.data.BaseFilter
import com.atlassian.android.jira.core.features.filter.list.FiltersState
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker
import com.atlassian.jira.feature.issue.filter.viewFilterListExperience
import com.atlassian.jira.feature.issue.filter.viewIssueSearchExperience
import com.atlassian.jira.feature.profile.ProfileUIProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.main.AnalyticsTrackingScreen
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.`object`.applyIf
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest
import com.atlassian.jira.infrastructure.navigation.InternalStartView
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.presentation.applyAppInsets
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.coroutines.launch

import com.atlassian.android.jira.core.app.R as AppR
import com.atlassian.jira.infrastructure.ui.R as UiR
import com.atlassian.jira.jsm.ops.R as OpsR

/**
 * The navigation manager comes in through the constructor rather than injection, so the platform
 * can only recreate this fragment through a fragment factory that supplies it.
 */
class FilterListFragment(
    private val issuesTabNavigationManager: IssuesTabNavigationManager
) : DaggerFragment(), ScrollingContentFragment, AnalyticsTrackingScreen, SwipeRefreshLayout.OnRefreshListener,
    FilterActionListener, Toolbar.OnMenuItemClickListener {

    @Inject
    lateinit var viewModel: FilterViewModel

    @Inject
    lateinit var tracker: JiraUserEventTracker

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    @Inject
    lateinit var filtersAdapter: FiltersAdapter

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var profileUIProvider: ProfileUIProvider

    /**
     * Built on first use for each view and then reused, so requireView needs a view at that point.
     * Anchoring to the bottom navigation keeps the bar above it; a null anchor leaves it at the
     * default position.
     */
    private var loadingErrorSnackbarForView: Snackbar? = null

    /**
     * Built lazily on first access and cached until onDestroyView clears the cache, so each new
     * view gets its own snackbar. Its retry action reloads every filter, not just one.
     */
    private val loadingErrorSnackbar: Snackbar
        get() = loadingErrorSnackbarForView ?: run {
            val message = requireActivity().getString(R.string.error_network)
            val bottomNavigation: BottomNavigationView? = activity?.findViewById(AppR.id.bottomNavigation)
            requireView().makeSnackbar(message, Snackbar.LENGTH_LONG)
                .applyAppInsets()
                .setAction(R.string.error_retry) { viewModel.refreshFilters() }
                .setAnchorView(bottomNavigation)
        }.also { loadingErrorSnackbarForView = it }

    /**
     * Non-null only between onCreateView and onDestroyView; the code reads it with safe calls so
     * late state updates after the view is gone do nothing.
     */
    private var viewBinding: FragmentFiltersBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delay the enter transition until the view is about to be drawn
        postponeEnterTransition()
        // The listener removes itself after the first pre-draw, so the postponed transition is
        // started exactly once per view.
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }

        // Both observers depend on a view existing, which is why they are registered here instead
        // of in onCreate.
        viewModel.state.observeNonNull(this, ::handleStateChanges)
        observeFocusedFilter()

        viewBinding?.apply {
            // Pull to refresh
            filtersSwipeRefreshLayout.applyColorsFromTheme()
            // Each pull-to-refresh gesture reaches onRefresh, which reloads every filter.
            filtersSwipeRefreshLayout.setOnRefreshListener(this@FilterListFragment)

            // Toolbar - menu
            filtersToolbar.inflateMenu(AppR.menu.filters_fragment)
            // The avatar menu item's content comes from the profile provider rather than from the
            // inflated menu, so this must run after inflateMenu.
            MenuItemCompat.setActionProvider(
                filtersToolbar.menu.findItem(AppR.id.filter_list_avatar),
                profileUIProvider.createProfileActionUIProvider(requireActivity())
            )

            filtersToolbar.setOnMenuItemClickListener(this@FilterListFragment)
            filtersToolbar.setNavigationIcon(AppR.drawable.jira_ic_search)
            filtersToolbar.setNavigationContentDescription(OpsR.string.search_content_description)
            // Tapping the search icon and tapping anywhere on the toolbar both start the same
            // search experience and navigation, so the two listeners must be kept in step.
            filtersToolbar.setNavigationOnClickListener {
                tracker.trackExperienceStarted(viewIssueSearchExperience)
                issuesTabNavigationManager.openSearch(InternalStartView(filtersToolbar))
            }
            filtersToolbar.setOnClickListener {
                tracker.trackExperienceStarted(viewIssueSearchExperience)
                issuesTabNavigationManager.openSearch(InternalStartView(filtersToolbar))
            }
            JiraViewUtils.correctAppBarLayoutElevation(titleAbl)

            // Filters List
            filtersListRecyclerView.adapter = filtersAdapter
            // Rows are centred rather than merely made visible when the focused-filter scroll runs
            // through smoothScrollToPosition.
            filtersListRecyclerView.layoutManager = CenterLayoutManager(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references stops the binding and the snackbar tied to the old view from
        // being reused by a later view.
        viewBinding = null
        loadingErrorSnackbarForView = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentFiltersBinding.inflate(inflater, container, false)

        return viewBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // track the screen on a fresh start when the issues tab is the default tab
        if (appPrefs.getDefaultTab().get() == "issues_tab" && savedInstanceState == null) {
            trackScreen()
        }

        // Loading starts once per fragment instance, so state observed later in onViewCreated may
        // already hold results.
        viewModel.initLoading()
        setHasOptionsMenu(true)

        // A saved search returns the new filter's key, and only that filter is refreshed;
        // requireNotNull throws if the result bundle lacks the key.
        setFragmentResultListener(IssueSearchFragment.ISSUE_SEARCH_SAVE_FILTER_REQUEST_KEY) { _, bundle ->
            viewModel.refreshFilters(requireNotNull(bundle.getString("saveFilterKey")))
        }

        setFragmentResultListener(FilterIssuesFragment.FILTER_CHANGED_REQUEST_KEY) { _, bundle ->
            when (bundle.getParcelable<FilterOperation>(FilterIssuesFragment.FILTER_CHANGED_RESULT_OPERATION)) {
                // Edit, rename and star each change a single known filter, so only that id is
                // refreshed.
                FilterOperation.Edit, FilterOperation.Rename, FilterOperation.Star ->
                    viewModel.refreshFilters(
                        requireNotNull(bundle.getString(FilterIssuesFragment.FILTER_CHANGED_RESULT_ID))
                    )
                // A deleted filter has no id left to refresh, so the whole list is reloaded and a
                // confirmation snackbar is shown.
                FilterOperation.Delete -> {
                    viewModel.refreshFilters()
                    onFilterDeleted()
                }
                // A result without an operation is ignored.
                null -> Unit
            }
        }
    }

    private fun observeFocusedFilter() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts on each return
            // to started, so focus events are not handled while the list is off screen.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The binding is set in onCreateView before onViewCreated launches this, so it is
                // present when the block first runs.
                requireNotNull(viewBinding).filtersListRecyclerView.apply {
                    viewModel.focusFilter.collect { filterId ->
                        val visibleFilterList =
                            viewModel.state.requireValue().filtersState as FiltersState.FiltersResult
                        val matchingAdapterLocation =
                            visibleFilterList.findFilterInVisibleList(filterId)

                        // A one-shot listener is added per focus event; it waits for the smooth
                        // scroll to finish because the target row's view holder may not exist
                        // until then.
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                            ) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // RecyclerView is done scrolling, make the ripple happen if we can
                                    matchingAdapterLocation?.let {
                                        // findViewHolderForAdapterPosition returns null when the
                                        // row is not laid out, in which case no ripple is played.
                                        recyclerView.findViewHolderForAdapterPosition(
                                            matchingAdapterLocation
                                        )?.itemView?.forceRippleAnimation()
                                    }
                                    // Removing itself on the first idle state keeps listeners from
                                    // piling up across focus events.
                                    recyclerView.removeOnScrollListener(this)
                                }
                            }
                        })

                        matchingAdapterLocation?.let { smoothScrollToPosition(it) }
                    }
                }
            }
        }
    }

    /**
     * Simulates a tap by setting the pressed and enabled states on a ripple background and
     * clearing them after 500 ms. Views without a ripple background are left alone. Any exception
     * is logged instead of thrown.
     */
    private fun View.forceRippleAnimation() {
        runCatching {
            val drawable: Drawable = background
            if (drawable is RippleDrawable) {
                drawable.state = intArrayOf(
                    android.R.attr.state_pressed,
                    android.R.attr.state_enabled
                )

                // Force released state
                postDelayed({ drawable.state = intArrayOf() }, 500L)
            }
        }.onFailure { ErrorEventLogger.logError(it, "Failure occurred triggering ripple on updated filter in list") }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the create action is handled here; returning false for every other item lets the
        // toolbar pass them on.
        return when (item.itemId) {
            AppR.id.filter_list_create_action -> {
                issuesTabNavigationManager.openCreate()
                true
            }
            else -> false
        }
    }

    override fun onRefresh() {
        viewModel.refreshFilters()
    }

    /**
     * Called on a fresh start from onCreate and through the analytics screen contract; it records
     * the screen and starts the viewing timer.
     */
    override fun trackScreen() {
        tracker.trackScreenWithAttributes(AnalyticsScreenTypes.filterIssues, emptyMap())
        tracker.startUIViewingTracking()
    }

    /**
     * Expands the collapsing app bar too, so the toolbar is fully visible again after scrolling to
     * the first row.
     */
    override fun scrollToTop() {
        viewBinding?.apply {
            titleAbl.setExpanded(true, true)
            filtersListRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * The view model is told about the click before navigation happens.
     */
    override fun onFilterClicked(filter: BaseFilter) {
        viewModel.onFilterClicked(filter)
        issuesTabNavigationManager.showFilterIssues(filter)
    }

    override fun onFilterHeadingBound(filterSource: FilterListScreenTracker.FilterSource) {
        viewModel.trackFiltersViewed(filterSource)
    }

    override fun onFavouriteIconClicked(selectableFilterState: SelectableFilterState) {
        viewModel.changeFavouriteFilters(selectableFilterState)
    }

    private fun onFilterDeleted() {
        val bottomNavigation: View? = requireActivity().findViewById(AppR.id.bottomNavigation)

        // The snackbar sits above the bottom navigation when the activity has one and falls back
        // to this fragment's root otherwise; with neither, nothing is shown.
        val anchorView = bottomNavigation ?: viewBinding?.root

        anchorView?.let {
            anchorView.makeSnackbar(getString(AppR.string.filter_delete_success), Snackbar.LENGTH_LONG)
                .applyIf(bottomNavigation != null) {
                    setAnchorView(bottomNavigation)
                }
        }?.show()
    }

    private fun handleStateChanges(state: FilterViewModel.FilterScreenState) {

        viewBinding?.apply {
            // The refresh spinner mirrors the loading flag, and pull-to-refresh is available only
            // when the state says to hide the info message.
            filtersSwipeRefreshLayout.isRefreshing = state.isLoading
            filtersSwipeRefreshLayout.isEnabled = state.hideInfoMessage

            // All three content views are hidden first, so each state branch below only has to
            // reveal its own view.
            filtersListProgress.isVisible = false
            filtersListRecyclerView.isVisible = false
            filtersListEmptyState.isVisible = false
        }

        when (val result = state.filtersState) {
            is FiltersState.Loading -> showLoading()
            is FiltersState.FiltersResult -> showFilters(result)
            is FiltersState.Error -> handleError(result.throwable)
        }
    }

    private fun handleError(throwable: Throwable) {
        viewBinding?.apply {
           // Branch order matters. A bad request always shows the permission state, even when
           // filters are already listed. Otherwise an empty adapter shows the generic error state,
           // and a non-empty one keeps the stale list visible with a retry snackbar.
           when {
                throwable.isHttpBadRequest() -> {
                    filtersListEmptyState.isVisible = true
                    filtersListEmptyState.bind(
                        image = UiR.drawable.jira_ic_error_permission,
                        heading = R.string.filter_error_permission_title,
                        body = R.string.filter_error_permission_body
                    )
                }
               filtersAdapter.itemCount == 0 -> {
                    filtersListEmptyState.isVisible = true
                    filtersListEmptyState.bind(
                        image = UiR.drawable.jira_ic_empty_error,
                        heading = R.string.filter_error_title,
                        body = R.string.filter_error_body
                    )
                }
               else -> {
                    showLoadingErrorSnackbar()
                    filtersListRecyclerView.isVisible = true
                }
            }
        }

    }

    private fun showFilters(filtersResult: FiltersState.FiltersResult) {
        viewBinding?.filtersListRecyclerView?.isVisible = true

        // Each result replaces the adapter's whole list, and the list experience is marked as
        // succeeded on every result, including refreshes.
        filtersAdapter.submitList(createFiltersViewList(filtersResult))
        tracker.trackExperienceSucceeded(viewFilterListExperience)
    }

    private fun showLoading() {
        viewBinding?.filtersListProgress?.isVisible = true
    }

    /**
     * Builds the flat adapter list. Each non-empty section adds its header and then its rows, so
     * empty sections add nothing. Favourite rows are flagged as favourites and all others are not.
     * findFilterInVisibleList depends on this exact order and header placement.
     */
    private fun createFiltersViewList(filtersResult: FiltersState.FiltersResult): List<FilterListItem> =
        mutableListOf<FilterListItem>().apply {
            if (filtersResult.favouriteFilters.isNotEmpty()) {
                add(FilterListItem.FavouriteFilterHeader)
                addAll(filtersResult.favouriteFilters.map { FilterListItem.FilterItem(it, isFavourite = true) })
            }

            if (filtersResult.recentFilters.isNotEmpty()) {
                add(FilterListItem.RecentFilterHeader)
                addAll(filtersResult.recentFilters.map { FilterListItem.FilterItem(it, isFavourite = false) })
            }

            if (filtersResult.otherFilters.isNotEmpty()) {
                add(FilterListItem.OtherFilterHeader)
                addAll(filtersResult.otherFilters.map { FilterListItem.FilterItem(it, isFavourite = false) })
            }
        }

    private fun showLoadingErrorSnackbar() {
        // The isShown check keeps repeated errors from re-showing a snackbar that is already on
        // screen.
        if (loadingErrorSnackbar.isShown) return
        loadingErrorSnackbar.show()
    }

    /**
     * Returns the filter's adapter position in the list built by createFiltersViewList, or null if
     * the id is in no section. Each present header before the row adds one. For example, with 2
     * favourites, 3 recents and a match at other index 0, the result is 0 + 2 + 3 + 1 + 1 + 1 = 8,
     * which is the row after the other-section header at position 7.
     */
    fun FiltersState.FiltersResult.findFilterInVisibleList(filterId: String): Int? {
        /* The headers need to be included by their index when scrolling so index is increased by 1
            to account for the first header, we need to find the filter in the particular section
            of the list to use the correct indexOf of that list and then add the total amount of
            items in the lists up to that point to allow for the headers.
         */
        val favIndex = favouriteFilters.indexOfFirst { it.id == filterId }
        // The favourite header is present whenever a favourite matched, so its row always sits one
        // past its index.
        if (favIndex != -1) return favIndex + 1

        val recentIndex = recentFilters.indexOfFirst { it.id == filterId }
        if (recentIndex != -1) {
            return recentIndex + favouriteFilters.size + (if (favouriteFilters.isNotEmpty()) 1 else 0) + 1
        }

        val otherIndex = otherFilters.indexOfFirst { it.id == filterId }
        return if (otherIndex == -1) null else otherIndex + favouriteFilters.size + recentFilters.size +
            (if (favouriteFilters.isNotEmpty()) 1 else 0) + (if (recentFilters.isNotEmpty()) 1 else 0) + 1
    }

    companion object {
        /**
         * The fragment takes no arguments, so an empty bundle is returned.
         */
        fun buildArguments() = Bundle()
    }
}

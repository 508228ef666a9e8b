/*
 * Drives the tablet roadmap screen: it inflates the tablet layout, then on view creation wires
 * insets, chart clicks, pull-to-refresh, drag-to-rank and the issue list before observing the
 * selection and the view model's state. Each state is dispatched on its Lce variant. Content is
 * shown in priority order: health check, then no parent issue types, then empty issues, then the
 * list or chart. The inherited adapter, selection and isCreating are shared across these steps,
 * and isCreating carries the previous state's creating flag into the next render.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.common.internal.presentation.drag.SwipeItemTouchHelperCallback
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.databinding.FragmentRoadmapTabletBinding
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import com.atlassian.android.jira.core.features.roadmap.presentation.chart.RoadmapChartView

internal class TabletRoadmapPresenter(
    viewModel: RoadmapViewModel,
    analyticStackTrace: AnalyticStackTrace,
    boardType: String,
    fragment: RoadmapFragment
) : RoadmapPresenter(viewModel, analyticStackTrace, boardType, fragment) {

    @get:StyleRes
    override val viewIssueStyle: Int
        get() = R.style.RoadmapTabletViewIssueStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        FragmentRoadmapTabletBinding
            .inflate(inflater, container, false)
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind(view) works only because view is the root inflated by FragmentRoadmapTabletBinding
        // in onCreateView.
        FragmentRoadmapTabletBinding.bind(view).apply {
            root.setOnApplyAppInsetsListener(root.updatePadding())
            roadmapEsv.hideAssetInLandscape()
            roadmapChart.onIssueClicked = { item ->
                showIssue(item)
            }
            setupRefreshViews(this)
            setupDragAndDrop(this)
            setupIssueList(this)

            // distinctUntilChanged skips repeated equal selections, so the issue panel, adapter
            // and chart are touched only on a real change. A null selection hides the issue panel.
            selection.distinctUntilChanged()
                .observe(fragment.viewLifecycleOwner) {
                    issuePanelItems.isVisible = it != null
                    adapter.selectedIssue = it
                    roadmapChart.selection = it
                }
            // Null states are ignored, leaving whatever was last displayed.
            viewModel.state.observe(fragment.viewLifecycleOwner) {
                it?.let { displayState(this, it) }
            }
        }
    }

    private fun setupRefreshViews(binding: FragmentRoadmapTabletBinding) {
        binding.roadmapContent.applyColorsFromTheme()
        binding.roadmapEsvContainer.applyColorsFromTheme()
        // Both swipe containers trigger the same refresh, so pulling works whether content or an
        // empty state is on screen.
        binding.roadmapContent.setOnRefreshListener { viewModel.onRefreshRoadmap() }
        binding.roadmapEsvContainer.setOnRefreshListener { viewModel.onRefreshRoadmap() }
        // Pull-to-refresh starts only when the visible view cannot scroll further up, the list in
        // list mode and the chart in chart mode, so this relies on roadmapRv visibility matching
        // the mode.
        binding.roadmapContent.setOnChildScrollUpCallback { _, _ ->
            if (binding.roadmapRv.isVisible) {
                binding.roadmapRv.canScrollVertically(-1)
            } else {
                binding.roadmapChart.canScrollVertically(-1)
            }
        }
    }

    private fun setupDragAndDrop(binding: FragmentRoadmapTabletBinding) {
        val elevation =
            fragment.resources.getDimension(R.dimen.backlog_issue_drag_elevation)
        val swipeItemTouchHelperCallback = SwipeItemTouchHelperCallback(
            adapter = adapter,
            swipeRefreshLayout = binding.roadmapContent,
            dragElevation = elevation
        )
        val itemTouchHelper = ItemTouchHelper(swipeItemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.roadmapRv)

        // The touch helper created above is captured here, so drags started from a row go through
        // the same helper attached to roadmapRv.
        adapter.dragListener = (object : RoadmapDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
                // The drag is always reported as started once handed to the touch helper.
                itemTouchHelper.startDrag(viewHolder)
                return true
            }

            override fun onStopDrag(item: RoadmapLineItem.IssueLineItem, toPosition: Int) {
                // The issue is ranked by its id and the adapter position it was dropped at.
                viewModel.rankIssue(item.id, toPosition)
            }

            override fun onFinished() {
                // SyncScroll Charts Vertically
                binding.roadmapChart.scrollTo(binding.roadmapRv.computeVerticalScrollOffset())
            }
        })
    }

    private fun setupIssueList(binding: FragmentRoadmapTabletBinding) {
        binding.roadmapRv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.roadmapRv.adapter = adapter
        (binding.roadmapRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun displayState(binding: FragmentRoadmapTabletBinding, state: RoadmapScreenState) {
        // Any Lce variant other than these three leaves the screen unchanged.
        when (state.roadmap) {
            is Lce.Loading -> displayLoadingState(binding)
            is Lce.Content -> displayContent(binding, state)
            is Lce.Error -> displayErrorState(binding)
            else -> Unit
        }
    }

    /**
     * Only the containers are hidden here, so the chart and list keep their previous visibility
     * for when content returns.
     */
    private fun displayLoadingState(binding: FragmentRoadmapTabletBinding) {
        binding.roadmapPb.visibility = View.VISIBLE
        binding.roadmapContent.visibility = View.GONE
        binding.roadmapEsvContainer.visibility = View.GONE
    }

    private fun displayContent(binding: FragmentRoadmapTabletBinding, state: RoadmapScreenState) {
        // require throws if the state is not Content, and it lets state.roadmap.value be read
        // below without a cast.
        require(state.roadmap is Lce.Content)
        val healthCheck = state.roadmap.value.healthCheck
        binding.roadmapPb.visibility = View.GONE
        val locations = state.roadmap.value.locations
        // True when at least one location has a parent type. A roadmap with no locations counts as
        // having none.
        val hasParentTypes = locations.any { it.parentTypes.isNotEmpty() }
        // A health check wins over every other case. Empty issues show the empty state only when
        // nothing is being created. With zero issues and isCreating true, the non-empty branch
        // runs so the row being created can appear.
        if (healthCheck != null) {
            displayHealthCheck(
                binding,
                healthCheck.title,
                Html.fromHtml(healthCheck.explanation),
                healthCheck.learnMoreText,
                healthCheck.learnMoreUrl
            )
        } else if (!hasParentTypes) {
            displayNoParentIssueTypeState(binding, state)
        } else if (state.roadmap.value.issues.isEmpty() && !state.isCreating) {
            displayEmptyContent(binding, state)
        } else {
            displayNonEmptyContent(binding, state)
        }
        // Viewing is tracked for every Content state, whichever of the four branches displayed it.
        trackRoadmapViewed(state.display.mode)
    }

    private fun displayHealthCheck(
        binding: FragmentRoadmapTabletBinding,
        title: String?,
        explanation: Spanned,
        learnMoreText: String?,
        learnMoreUrl: Uri?
    ) {
        // Unlike the other empty states, this also hides the chart.
        binding.roadmapChart.visibility = View.GONE
        binding.roadmapContent.visibility = View.GONE
        binding.roadmapEsvContainer.visibility = View.VISIBLE
        binding.roadmapEsv.bind(
            R.drawable.jira_ic_roadmap_error,
            title,
            explanation,
            learnMoreText.orEmpty()
        ) {
            // A null learnMoreUrl makes the button click do nothing, and a null learnMoreText is
            // shown as an empty string.
            learnMoreUrl?.let(::openUrl)
        }
    }

    private fun displayEmptyContent(
        binding: FragmentRoadmapTabletBinding,
        state: RoadmapScreenState
    ) {
        binding.roadmapContent.visibility = View.GONE
        binding.roadmapEsvContainer.visibility = View.VISIBLE
        // roadmapContent is hidden here, so the refresh spinner is mirrored on the empty-state
        // container instead.
        binding.roadmapEsvContainer.isRefreshing = state.isRefreshing
        binding.roadmapEsv.bind(
            R.drawable.jira_ic_empty_roadmap_issues,
            heading = fragment.getString(R.string.roadmap_empty_issues_title),
            body = fragment.getString(R.string.roadmap_empty_issues_body)
        )
    }

    private fun displayNoParentIssueTypeState(
        binding: FragmentRoadmapTabletBinding,
        state: RoadmapScreenState
    ) {
        binding.roadmapContent.visibility = View.GONE
        binding.roadmapEsvContainer.visibility = View.VISIBLE
        binding.roadmapEsvContainer.isRefreshing = state.isRefreshing
        binding.roadmapEsv.bind(
            R.drawable.jira_ic_empty_roadmap,
            heading = fragment.getString(R.string.roadmap_empty_no_epic_title),
            body = fragment.getString(R.string.roadmap_empty_no_epic_body)
        )
    }

    private fun displayNonEmptyContent(
        binding: FragmentRoadmapTabletBinding,
        state: RoadmapScreenState
    ) {
        require(state.roadmap is Lce.Content)
        binding.roadmapEsvContainer.visibility = View.GONE
        binding.roadmapPb.visibility = View.GONE
        binding.roadmapContent.visibility = View.VISIBLE
        // Exactly one of chart and list is visible for either mode, which the scroll-up check in
        // setupRefreshViews depends on.
        binding.roadmapChart.isVisible = state.display.mode == RoadmapDisplayMode.Mode.Chart
        binding.roadmapRv.isVisible = state.display.mode == RoadmapDisplayMode.Mode.List
        binding.roadmapContent.isRefreshing = state.isRefreshing
        val items = buildLineItems(state)

        // The isCreating field still holds the previous state's value, so the scroll happens only
        // when creation switches on. For example, going from false to true with 12 items scrolls
        // to position 11. A later state that is still creating submits without scrolling.
        if (state.isCreating && !isCreating) {
            // The scroll runs in the submit callback, after the new list is applied, so the last
            // position exists.
            adapter.submitList(items) {
                binding.roadmapRv.scrollToPosition(items.size.minus(1))
            }
        } else {
            adapter.submitList(items)
        }

        isCreating = state.isCreating

        // This when is used as a value, so it must cover every ChartDisplayMode. A new mode must
        // be mapped to a chart scale here.
        val scale = when (state.display.chartDisplayMode) {
            RoadmapDisplayMode.ChartDisplayMode.Weeks -> RoadmapChartView.Scale.Weeks
            RoadmapDisplayMode.ChartDisplayMode.Months -> RoadmapChartView.Scale.Months
            RoadmapDisplayMode.ChartDisplayMode.Quarters -> RoadmapChartView.Scale.Quarters
        }

        // The chart receives the raw issues rather than the adapter's line items.
        binding.roadmapChart.update(scale, state.roadmap.value.issues)
    }

    private fun displayErrorState(binding: FragmentRoadmapTabletBinding) {
        binding.roadmapPb.visibility = View.GONE
        binding.roadmapContent.visibility = View.GONE
        binding.roadmapEsvContainer.visibility = View.VISIBLE
        // The error state shows only an icon, with no heading or body.
        binding.roadmapEsv.bind(R.drawable.jira_ic_empty_error, null, null)
    }

    override fun handleBackPress(): Boolean {
        /*
        * Let system handle the backpress
        */
        return false
    }
}

/*
 * Drives the roadmap screen for a dual-screen layout that places the roadmap content beside an
 * issue panel. onViewCreated wires the views, then registers LiveData observers on the view
 * model's state and on the shared selection. One observer sets the content's alignment and the
 * panel's visibility, one opens the first issue automatically in landscape, and one renders the
 * loading, content or error state. A flag written to the saved-state bundle lets a recreated
 * presenter tell whether an issue selection carried over from an earlier dual-screen instance.
 * Dragging a list row ranks the issue through the view model.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import android.os.Bundle
import android.content.res.Configuration
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.common.internal.presentation.drag.SwipeItemTouchHelperCallback
import com.atlassian.android.jira.core.common.internal.util.android.views.applyColorsFromTheme
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.databinding.FragmentRoadmapDuoBinding
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode.ChartDisplayMode
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode.Mode
import com.atlassian.android.jira.core.features.roadmap.presentation.chart.RoadmapChartView

/**
 * Backed by the saved-state Bundle through BooleanState. onSaveInstanceState sets it to true, and
 * onViewCreated reads it to tune manageSelection.
 */
internal var Bundle.wasDualScreenConfiguration: Boolean by BooleanState()

class DualScreenRoadmapPresenter(
    viewModel: RoadmapViewModel,
    analyticStackTrace: AnalyticStackTrace,
    boardType: String,
    fragment: RoadmapFragment
) : RoadmapPresenter(viewModel, analyticStackTrace, boardType, fragment) {
    // Inflates without attaching to container, leaving the fragment to attach the returned root.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = FragmentRoadmapDuoBinding.inflate(inflater, container, false)
        return binding.root
    }

    // super runs first. The steps after it rely on adapter, selection and viewModel from the base
    // class.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-binds the already inflated view rather than keeping the binding from onCreateView.
        val binding = FragmentRoadmapDuoBinding.bind(view)
        applyInsets(binding)
        // Tapping an issue in the chart opens it the same way as a tap in the list.
        binding.roadmapChart.onIssueClicked = ::showIssue
        setupRefreshViews(binding)
        setupDragAndDrop(binding)
        setupIssueList(binding)
        manageIssuePanelVisibility(binding)
        // A null bundle, as on a first launch, yields false, so the first issue may be opened
        // automatically.
        manageSelection(wasDualScreenConfiguration = savedInstanceState?.wasDualScreenConfiguration == true)
        manageState(binding)
    }

    // Each instance marks the bundle true, so the next instance restored from it passes true into
    // manageSelection.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.wasDualScreenConfiguration = true
    }

    // Bound to the view lifecycle, so rendering stops when the view is destroyed. A null state is
    // skipped.
    private fun manageState(binding: FragmentRoadmapDuoBinding) {
        viewModel.state
            .observe(fragment.viewLifecycleOwner) {
                it?.displayState(binding)
            }
    }

    private fun manageIssuePanelVisibility(binding: FragmentRoadmapDuoBinding) {
        // Shared by the selection and state observers. It ignores the emitted value and rereads
        // both current values, so a change to either updates the layout.
        val observer = Observer<Any?> {
            val hasSelection = selection.value != null
            // chartMode is true only when the display mode is List. A null state or display gives
            // false.
            val chartMode = viewModel
                .state
                .value
                ?.display
                ?.mode == Mode.List
            val isLandscape = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            val params = binding.roadmapContent.layoutParams
            // This throws if the content view's parent is not a DualScreenFrameLayout. It also
            // smart-casts params so its alignment can be set.
            require(params is DualScreenFrameLayout.LayoutParams)
            // && binds tighter than ||. Landscape in List mode gives Start, as does any selection.
            // Portrait with no selection, or Chart mode with no selection, gives Full.
            params.alignment = (
                if (chartMode && isLandscape || hasSelection) {
                    DualScreenFrameLayout.LayoutParams.Alignment.Start
                } else {
                    DualScreenFrameLayout.LayoutParams.Alignment.Full
                }
            )
            // Mirrors the alignment rule, so the panel shows exactly when the content is pushed to
            // the start side.
            binding.issuePanel.visibility = if (chartMode && isLandscape || hasSelection) {
                VISIBLE
            } else {
                GONE
            }

            // Pushes the selection into both the list and the chart so each can mark the selected
            // issue.
            adapter.selectedIssue = selection.value
            binding.roadmapChart.selection = selection.value
        }
        selection.observe(
            fragment.viewLifecycleOwner,
            observer
        )
        viewModel
            .state
            .observe(
                fragment.viewLifecycleOwner,
                observer
            )
    }

    // Portrait registers no observer, so no issue is opened automatically there.
    private fun manageSelection(wasDualScreenConfiguration: Boolean) {
        if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel
                .state
                .observe(
                    fragment.viewLifecycleOwner,
                    object : Observer<RoadmapScreenState> {
                        // Whether the first issue should be opened once the list is shown
                        private var showFirst: Boolean = !wasDualScreenConfiguration ||
                            (
                                (viewModel.state.value?.roadmap?.value?.issues?.isNotEmpty() != true) ||
                                    selection.value == null
                                ) ||
                            (viewModel.state.value?.display?.mode) == Mode.Chart

                        // With showFirst set, a List-mode state with at least one issue opens the
                        // first issue and clears the flag. A state with no issues, or in Chart
                        // mode, sets the flag again, so the next List state with issues reopens
                        // the first issue. Otherwise the current selection is left alone.
                        override fun onChanged(state: RoadmapScreenState) {
                            val firstIssue = state.roadmap.value?.issues?.firstOrNull()
                            when {
                                showFirst && firstIssue != null && state.display.mode == Mode.List -> {
                                    showIssue(firstIssue.id)
                                    showFirst = false
                                }
                                firstIssue == null || state.display.mode == Mode.Chart -> showFirst = true
                            }
                        }
                    }
                )
        }
    }

    // Other orientation values set no inset listener.
    private fun applyInsets(binding: FragmentRoadmapDuoBinding) {
        when (fragment.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // In portrait the whole root takes the inset padding.
                binding.root.setOnApplyAppInsetsListener(binding.root.updatePadding())
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape the inset padding goes to the content, the progress bar and the
                // empty-state container rather than to the root.
                binding.root.setOnApplyAppInsetsListener(binding.roadmapContent.updatePadding())
                binding.root.setOnApplyAppInsetsListener(binding.roadmapPb.updatePadding())
                binding.root.setOnApplyAppInsetsListener(binding.roadmapEsvContainer.updatePadding())
            }
        }
    }

    // Both refresh layouts reload the roadmap through the view model, so pull-to-refresh works on
    // the content and on the empty or error state.
    private fun setupRefreshViews(binding: FragmentRoadmapDuoBinding) {
        binding.roadmapContentRefreshLayout.applyColorsFromTheme()
        binding.roadmapEsvRefreshLayout.applyColorsFromTheme()
        binding.roadmapContentRefreshLayout.setOnRefreshListener { viewModel.onRefreshRoadmap() }
        // With the list showing, pull-to-refresh starts only once the list cannot scroll further
        // up. With the chart showing, it starts only once the chart cannot scroll further up.
        binding.roadmapContentRefreshLayout.setOnChildScrollUpCallback { _, _ ->
            if (binding.roadmapRv.isVisible) {
                binding.roadmapRv.canScrollVertically(-1)
            } else {
                binding.roadmapChart.canScrollVertically(-1)
            }
        }

        // No scroll-up callback is set here, so this layout uses its default child check.
        binding.roadmapEsvRefreshLayout.setOnRefreshListener { viewModel.onRefreshRoadmap() }
    }

    // The callback receives the content refresh layout and the drag elevation read from resources.
    private fun setupDragAndDrop(binding: FragmentRoadmapDuoBinding) {
        val callback = SwipeItemTouchHelperCallback(
            adapter = adapter,
            swipeRefreshLayout = binding.roadmapContentRefreshLayout,
            dragElevation = fragment.resources.getDimension(R.dimen.backlog_issue_drag_elevation)
        )

        // Attached only to the list, so rows are dragged in List mode only.
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.roadmapRv)

        adapter.dragListener = (
            object : RoadmapDragListener {
                // Starts the drag from code when a row asks for it, then returns true.
                override fun onStartDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
                    itemTouchHelper.startDrag(viewHolder)
                    return true
                }

                // Hands the item's id and its drop position to the view model to rank the issue.
                override fun onStopDrag(item: RoadmapLineItem.IssueLineItem, toPosition: Int) {
                    viewModel.rankIssue(item.id, toPosition)
                }

                // Scrolls the chart to the list's current vertical offset, so the two views match
                // after a drag.
                override fun onFinished() {
                    binding.roadmapChart.scrollTo(binding.roadmapRv.computeVerticalScrollOffset())
                }
            }
        )
    }

    // Change animations are turned off, so updated rows redraw in place rather than crossfading.
    private fun setupIssueList(binding: FragmentRoadmapDuoBinding) {
        binding.roadmapRv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.roadmapRv.adapter = adapter
        (binding.roadmapRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    // Lce types other than Loading, Content and Error leave the views as they are.
    private fun RoadmapScreenState.displayState(binding: FragmentRoadmapDuoBinding) {
        when (roadmap) {
            is Lce.Loading -> displayLoadingState(binding)
            is Lce.Content -> displayContent(binding, this)
            is Lce.Error -> displayErrorState(binding)
            else -> Unit
        }
    }

    // Shows only the spinner, hiding both the content and the empty-state container.
    private fun displayLoadingState(binding: FragmentRoadmapDuoBinding) {
        binding.roadmapPb.visibility = VISIBLE
        binding.roadmapContent.visibility = GONE
        binding.roadmapEsvContainer.visibility = GONE
    }

    // The require smart-casts roadmap so that .value can be read. Any other Lce type throws
    // IllegalArgumentException.
    private fun displayContent(binding: FragmentRoadmapDuoBinding, state: RoadmapScreenState) {
        require(state.roadmap is Lce.Content)
        binding.roadmapPb.visibility = GONE

        val roadmap = state.roadmap.value
        val healthCheck = roadmap.healthCheck

        // True when no location has a parent type, which includes the case of no locations at all.
        val noEpicIssues = roadmap.locations.none { it.parentTypes.isNotEmpty() }

        when {
            // Checks run in order: a health check wins over everything. Next come no parent types,
            // then issues present or creation in progress, and otherwise the empty state. Example:
            // no health check, one location with parent types, no issues and not creating leads to
            // the empty state.
            healthCheck != null -> displayHealthCheck(
                binding,
                healthCheck.title,
                Html.fromHtml(healthCheck.explanation),
                healthCheck.learnMoreText,
                healthCheck.learnMoreUrl
            )
            noEpicIssues -> displayNoParentIssueTypeState(binding, state)
            !roadmap.issues.isEmpty() || state.isCreating -> displayNonEmptyContent(binding, state)
            else -> displayEmptyContent(binding, state)
        }
        // Reports a view in the current mode on every content state, whichever branch rendered it.
        state.display.mode.let(::trackRoadmapViewed)
    }

    // The progress bar was already hidden by displayContent, and the refresh spinner of the
    // empty-state layout is not changed here.
    private fun displayHealthCheck(
        binding: FragmentRoadmapDuoBinding,
        heading: String,
        body: Spanned,
        learnMoreText: String,
        learnMoreUrl: Uri?
    ) {
        binding.roadmapChart.visibility = GONE
        binding.roadmapContent.visibility = GONE
        binding.roadmapEsvContainer.visibility = VISIBLE

        with(binding.roadmapEsv) {
            bind(
                R.drawable.jira_ic_roadmap_error,
                heading,
                body,
                learnMoreText
            ) {
                // With a null learnMoreUrl, the click does nothing.
                learnMoreUrl?.let(::openUrl)
            }
        }
    }

    // The empty-state refresh spinner follows state.isRefreshing, so a pull on this screen shows
    // progress.
    private fun displayEmptyContent(binding: FragmentRoadmapDuoBinding, state: RoadmapScreenState) {
        binding.roadmapContent.visibility = GONE
        binding.roadmapEsvContainer.visibility = VISIBLE
        binding.roadmapEsvRefreshLayout.isRefreshing = state.isRefreshing

        with(binding.roadmapEsv) {
            bind(
                R.drawable.jira_ic_empty_roadmap_issues,
                fragment.getString(R.string.roadmap_empty_issues_title),
                fragment.getString(R.string.roadmap_empty_issues_body)
            )
        }
    }

    // Shown when no location has a parent type. It uses the same views as the empty state, with
    // different art and text.
    private fun displayNoParentIssueTypeState(binding: FragmentRoadmapDuoBinding, state: RoadmapScreenState) {
        binding.roadmapContent.visibility = GONE
        binding.roadmapEsvContainer.visibility = VISIBLE
        binding.roadmapEsvRefreshLayout.isRefreshing = state.isRefreshing
        with(binding.roadmapEsv) {
            bind(
                R.drawable.jira_ic_empty_roadmap,
                fragment.getString(R.string.roadmap_empty_no_epic_title),
                fragment.getString(R.string.roadmap_empty_no_epic_body)
            )
        }
    }

    // Hides the progress bar itself because this path does not go through displayContent.
    private fun displayErrorState(binding: FragmentRoadmapDuoBinding) {
        binding.roadmapPb.visibility = GONE
        binding.roadmapContent.visibility = GONE
        binding.roadmapEsvContainer.visibility = VISIBLE
        // Passes null heading and body, so only the error image is supplied.
        binding.roadmapEsv.bind(
            R.drawable.jira_ic_empty_error,
            heading = null,
            body = null
        )
    }

    // Repeats the Lce.Content check so the smart cast covers state.roadmap.value below.
    private fun displayNonEmptyContent(binding: FragmentRoadmapDuoBinding, state: RoadmapScreenState) {
        require(state.roadmap is Lce.Content)

        val isToolbarInListMode = state.display.mode == Mode.List
        with(binding) {
            roadmapEsvContainer.visibility = GONE
            roadmapPb.visibility = GONE
            roadmapContent.visibility = VISIBLE
            // Exactly one of the chart and the list is visible, chosen by the display mode.
            roadmapChart.visibility = if (state.display.mode == Mode.Chart) VISIBLE else GONE
            roadmapRv.visibility = if (isToolbarInListMode) VISIBLE else GONE
            roadmapContentRefreshLayout.isRefreshing = state.isRefreshing
        }

        val lineItemsList = buildLineItems(state)
        // Scrolls to the last row only when creation has just started, comparing the new state
        // with the presenter's isCreating field. The scroll runs in the commit callback, after the
        // list is applied. Example: 12 items scroll to position 11.
        if (state.isCreating && !this.isCreating) {
            adapter.submitList(lineItemsList) {
                binding.roadmapRv.scrollToPosition(lineItemsList.size - 1)
            }
        } else {
            adapter.submitList(lineItemsList)
        }
        // Stores the flag after the comparison, so later states that are still creating do not
        // scroll again.
        isCreating = state.isCreating

        // An exhaustive when, so a new ChartDisplayMode value will not compile until it is mapped
        // to a chart scale.
        val scale = when (state.display.chartDisplayMode) {
            ChartDisplayMode.Weeks -> RoadmapChartView.Scale.Weeks
            ChartDisplayMode.Months -> RoadmapChartView.Scale.Months
            ChartDisplayMode.Quarters -> RoadmapChartView.Scale.Quarters
        }
        // The chart gets the issues even while hidden in List mode, so it is current when the mode
        // switches.
        binding.roadmapChart.update(scale, state.roadmap.value.issues)
    }

    // Returns false in every case and does nothing else.
    override fun handleBackPress(): Boolean = false
}

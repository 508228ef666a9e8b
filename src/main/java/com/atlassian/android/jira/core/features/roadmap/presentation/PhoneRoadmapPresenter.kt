/*
 * Drives the phone layout of the roadmap screen: it inflates the roadmap binding, wires
 * pull-to-refresh, drag ranking and the issue list, then renders each non-null screen state the
 * view model emits. The roadmap Lce in a state picks loading, error or content, and content
 * further picks a health-check message, a no-parent-type empty view, an empty-issues view, or the
 * list or chart. A selection observer shows the bottom navigation only while no issue is selected.
 * Back presses step back inside an open issue panel's own navigation before closing the panel.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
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
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.jira.infrastructure.navigation.getMainScreen
import com.atlassian.android.jira.core.features.roadmap.R
import com.atlassian.android.jira.core.features.roadmap.databinding.FragmentRoadmapBinding
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap
import com.atlassian.android.jira.core.features.roadmap.domain.RoadmapDisplayMode
import com.atlassian.android.jira.core.features.roadmap.presentation.chart.RoadmapChartView
import kotlin.properties.Delegates

/**
 * Phone presenter whose constructor arguments are all handed unchanged to the RoadmapPresenter
 * base.
 */
class PhoneRoadmapPresenter(
  viewModel: RoadmapViewModel,
  analyticStackTrace: AnalyticStackTrace,
  boardType: String,
  fragment: RoadmapFragment
) : RoadmapPresenter(viewModel, analyticStackTrace, boardType, fragment) {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): View {
    // Inflated without attaching to the container; onViewCreated later calls bind on this same
    // root, so both must use the same layout.
    return FragmentRoadmapBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Reset when a view is created, so a recreated view starts with no issue selected in the
    // adapter.
    adapter.selectedIssue = null

    val binding = FragmentRoadmapBinding.bind(view)
    view.setOnApplyAppInsetsListener(binding.roadmapContent.updatePadding())
    binding.roadmapEsv.hideAssetInLandscape()

    // Chart taps go through the same showIssue path as list taps.
    binding.roadmapChart.onIssueClicked = ::showIssue

    setupRefreshViews(binding)
    setupDragAndDrop(binding)
    setupIssueList(binding)

    // Tied to the view lifecycle, so renders stop once the view is destroyed; null states are
    // skipped and leave the views as they were.
    viewModel.state.observe(fragment.viewLifecycleOwner) { state ->
      if (state != null) {
        displayState(binding, state)
      }
    }

    // A panel already present in the child fragment manager, such as one restored with the
    // fragment, means an issue is open, so the navigation is hidden at once.
    val isIssueVisible = fragment.childFragmentManager.findFragmentById(R.id.issuePanel) != null

    if (isIssueVisible) {
      fragment.getMainScreen()?.setNavigationVisibility(!isIssueVisible)
    }

    // Bottom navigation is shown only while no issue is selected
    selection.observe(fragment.viewLifecycleOwner, object : Observer<String?> {
      // Starts from the visibility just applied above, so setNavigationVisibility runs only on a
      // real change: with a panel open (false), a null selection flips it to true and shows the
      // navigation, while further null emissions do nothing.
      private var isNavigationVisble by Delegates.observable(!isIssueVisible) { _, old, new ->
        if (old != new) {
          fragment.getMainScreen()?.setNavigationVisibility(new)
        }
      }

      override fun onChanged(selectedIssueId: String?) {
        isNavigationVisble = selectedIssueId == null
      }
    })
  }

  override fun handleBackPress(): Boolean {
    val issuePanel =
      fragment.childFragmentManager.findFragmentById(R.id.issuePanel) as? IssuePanelFragment
    if (issuePanel == null) {
      return false
    }

    // try to pop the backstack, if there is nothing left close the panel.
    if (!issuePanel.navController.popBackStack()) {
      removeIssuePanel()
    }
    // Reported as handled whenever a panel existed, even when this press closed it, so the
    // fragment does not also act on it.
    return true
  }

  private fun displayState(
    binding: FragmentRoadmapBinding,
    state: RoadmapScreenState
  ) {
    // Any other Lce value is ignored, leaving the current views untouched.
    when (state.roadmap) {
      is Lce.Loading -> displayLoadingState(binding)
      is Lce.Content -> displayContent(binding, state)
      is Lce.Error -> displayErrorState(binding)
      else -> Unit
    }
  }

  private fun displayContent(
    binding: FragmentRoadmapBinding,
    state: RoadmapScreenState
  ) {
    // Precondition that also smart-casts the roadmap to Content; any other state throws
    // IllegalArgumentException.
    require(state.roadmap is Lce.Content)

    val healthCheck = state.roadmap.value.healthCheck
    // True if at least one location lists a parent type; an empty locations list gives false and
    // leads to the no-parent view.
    val hasStandardOrTopLocation = state.roadmap.value.locations.any { it.parentTypes.isNotEmpty() }

    binding.roadmapPb.isVisible = false

    // Branches are checked in order: a health check wins even when issues exist, and an empty
    // issue list while isCreating falls through to the non-empty path so the list stays visible.
    when {
      healthCheck != null -> {
        displayHealthCheck(
          binding,
          healthCheck.title,
          Html.fromHtml(healthCheck.explanation),
          healthCheck.learnMoreText,
          healthCheck.learnMoreUrl
        )
      }
      !hasStandardOrTopLocation -> displayNoParentIssueTypeState(binding, state)
      state.roadmap.value.issues.isEmpty() && !state.isCreating -> displayEmptyContent(
        binding,
        state
      )
      else -> displayNonEmptyContent(binding, state)
    }

    // Tracked for every content state, including health-check and empty ones, so each content
    // emission counts as a view of the current mode.
    trackRoadmapViewed(state.display.mode)
  }

  private fun displayNonEmptyContent(
    binding: FragmentRoadmapBinding,
    state: RoadmapScreenState
  ) {
    require(state.roadmap is Lce.Content)

    binding.roadmapEsvContainer.isVisible = false
    binding.roadmapPb.isVisible = false

    when (state.display.mode) {
      RoadmapDisplayMode.Mode.List -> {
        val items = buildLineItems(state)

        binding.roadmapChart.isVisible = false
        binding.issuesSrl.isVisible = true
        binding.issuesSrl.isRefreshing = state.isRefreshing
        // The field isCreating holds the previous state's flag, so the scroll fires only on the
        // false to true change: with 5 items it scrolls to position 4 once the list diff is
        // committed, and later emissions with isCreating still true submit without scrolling.
        if (state.isCreating && !isCreating) {
          adapter.submitList(items) {
            binding.roadmapRv.scrollToPosition(items.size - 1)
          }
        } else {
          adapter.submitList(items)
        }
        isCreating = state.isCreating
      }
      RoadmapDisplayMode.Mode.Chart -> {
        binding.roadmapChart.isVisible = true
        binding.issuesSrl.isVisible = false
        // One-to-one mapping from the display setting to the chart's own scale type.
        val scale = when (state.display.chartDisplayMode) {
          RoadmapDisplayMode.ChartDisplayMode.Weeks -> RoadmapChartView.Scale.Weeks
          RoadmapDisplayMode.ChartDisplayMode.Months -> RoadmapChartView.Scale.Months
          RoadmapDisplayMode.ChartDisplayMode.Quarters -> RoadmapChartView.Scale.Quarters
        }

        binding.roadmapChart.update(scale, state.roadmap.value.issues)
      }
      else -> {
        // nothing
      }
    }
  }

  private fun displayEmptyContent(
    binding: FragmentRoadmapBinding,
    state: RoadmapScreenState
  ) {
    binding.issuesSrl.isVisible = false
    binding.roadmapChart.isVisible = false

    binding.roadmapEsvContainer.isVisible = true
    // The empty view sits in its own refresh container, so pull-to-refresh and its indicator still
    // work with no issues.
    binding.roadmapEsvContainer.isRefreshing = state.isRefreshing
    binding.roadmapEsv.bind(
      image = R.drawable.jira_ic_empty_roadmap_issues,
      heading = fragment.getString(R.string.roadmap_empty_issues_title),
      body = fragment.getString(R.string.roadmap_empty_issues_body)
    )
  }

  private fun displayNoParentIssueTypeState(
    binding: FragmentRoadmapBinding,
    state: RoadmapScreenState
  ) {
    binding.issuesSrl.isVisible = false
    binding.roadmapChart.isVisible = false
    binding.roadmapEsvContainer.isVisible = true
    binding.roadmapEsvContainer.isRefreshing = state.isRefreshing
    binding.roadmapEsv.bind(
      image = R.drawable.jira_ic_empty_roadmap,
      heading = fragment.getString(R.string.roadmap_empty_no_epic_title),
      body = fragment.getString(R.string.roadmap_empty_no_epic_body)
    )
  }

  private fun displayErrorState(binding: FragmentRoadmapBinding) {
    binding.roadmapPb.isVisible = false
    binding.issuesSrl.isVisible = false
    binding.roadmapChart.isVisible = false
    binding.roadmapEsvContainer.isVisible = true
    // The error view shows only the image, with no heading or body text.
    binding.roadmapEsv.bind(
      image = R.drawable.jira_ic_empty_error,
      heading = null,
      body = null
    )
  }

  private fun displayHealthCheck(
    binding: FragmentRoadmapBinding,
    heading: String?,
    body: Spanned,
    learnMoreText: String?,
    learnMoreUrl: Uri?
  ) {
    binding.issuesSrl.isVisible = false
    binding.roadmapChart.isVisible = false
    binding.roadmapEsvContainer.isVisible = true
    binding.roadmapEsv.bind(
      image = R.drawable.jira_ic_roadmap_error,
      heading = heading,
      body = body,
      buttonText = learnMoreText.orEmpty()
    ) { learnMoreUrl?.let(::openUrl) }
  }

  private fun displayLoadingState(binding: FragmentRoadmapBinding) {
    binding.roadmapPb.isVisible = true
    binding.issuesSrl.isVisible = false
    binding.roadmapEsvContainer.isVisible = false
    binding.roadmapChart.isVisible = false
  }

  private fun setupRefreshViews(binding: FragmentRoadmapBinding) {
    binding.issuesSrl.applyColorsFromTheme()
    binding.roadmapEsvContainer.applyColorsFromTheme()

    // Both refreshers call the same view-model refresh, so a refresh can start from the list or
    // from an empty view.
    binding.issuesSrl.setOnRefreshListener { viewModel.onRefreshRoadmap() }
    binding.roadmapEsvContainer.setOnRefreshListener { viewModel.onRefreshRoadmap() }
  }

  private fun setupIssueList(binding: FragmentRoadmapBinding) {
    binding.roadmapRv.layoutManager = LinearLayoutManager(binding.root.context)
    binding.roadmapRv.adapter = adapter
    (binding.roadmapRv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
  }

  private fun setupDragAndDrop(binding: FragmentRoadmapBinding) {
    val elevation = fragment.resources.getDimension(R.dimen.backlog_issue_drag_elevation)
    val callback = SwipeItemTouchHelperCallback(adapter, binding.issuesSrl, elevation)

    // The helper is attached to the issue list, and drags are started explicitly by the adapter's
    // drag listener through startDrag.
    val dragHelper = ItemTouchHelper(callback)
    dragHelper.attachToRecyclerView(binding.roadmapRv)

    adapter.dragListener = object : RoadmapDragListener {
      override fun onStartDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        dragHelper.startDrag(viewHolder)

        // Returning true reports to the adapter that the drag was started.
        return true
      }

      override fun onStopDrag(
        item: RoadmapLineItem.IssueLineItem,
        toPosition: Int
      ) {
        // Only the final drop position is sent; the view model ranks the issue by its id at that
        // position.
        viewModel.rankIssue(item.id, toPosition)
      }
    }
  }
}

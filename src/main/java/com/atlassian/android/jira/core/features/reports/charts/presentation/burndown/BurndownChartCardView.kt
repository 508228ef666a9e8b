/*
 * Shows a burndown chart as a list card, switching between error, disabled, loading and data
 * states depending on the bound item. bind picks the state, fills the estimation and sprint
 * labels, forwards picker and refresh taps to host-supplied callbacks, and hands the chart data to
 * a BurndownChartView inflated from a stub. Chart gesture and selection callbacks come back to
 * this card, which fills a tooltip with details of the tapped event and places it with a vertical
 * hint line. selectedFilter is set only by a bind with data, and a later scope-change selection
 * throws if it was never set.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation.burndown

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewChartsBurndownCardBinding
import com.atlassian.android.jira.core.app.databinding.ViewChartsBurndownRootBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.ScopeChangeEvent
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.ScopeChangeEventType
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintEndEvent
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintStartEvent
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsListItem
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsTracker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.text.DecimalFormat

class BurndownChartCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ChartsListItem<ChartsLineItem.BurndownChartItem>, OnChartValueSelectedListener,
    OnChartGestureListener {
    /**
     * Optional analytics sink, used only when a chart swipe starts.
     */
    var tracker: ChartsTracker? = null
    private val binding =
        ViewChartsBurndownCardBinding.inflate(layoutInflater, this)

    /**
     * Set during bind to the item's filter or the chart's first estimation statistic;
     * onValueSelected reads it to choose how to show a scope change.
     */
    var selectedFilter: SprintReportsEstimationStatisticType? = null

    /**
     * Positive and negative sub-patterns give an explicit sign with at most two decimals, e.g. 2.5
     * becomes "+2.5" and -1.0 becomes "-1".
     */
    private val plusMinusFormatter = DecimalFormat("+#.##;-#.##")
    /**
     * Unsigned, at most two decimals, e.g. 3.456 becomes "3.46".
     */
    private val decimalFormatter = DecimalFormat("#.##")
    private val chartView: BurndownChartView
    /**
     * Resolved lazily by the delegate and added to the hint line's height in
     * updateTooltipPosition.
     */
    private val hintLinePadding by dimenInPxFor(R.dimen.burn_down_hint_line_padding)

    /**
     * The card only invokes these three callbacks; a null listener makes the matching tap do
     * nothing.
     */
    var sprintPickerListener: (() -> Unit)? = null
    var estimationPickerListener: (() -> Unit)? = null
    var refreshChartListener: (() -> Unit)? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.chartTitle.setText(R.string.charts_burndown_name)
        // The stub is inflated with the burndown root layout once, here, and the chart view is
        // bound from the inflated root.
        chartView = ViewChartsBurndownRootBinding.bind(with(binding.chartStub) {
            layoutResource = R.layout.view_charts_burndown_root
            inflate()
        }).root
    }

    /**
     * Checks run in priority order: an error wins over disabled metadata, disabled wins over data,
     * and a null data field means loading. The card spinner is cleared first so every path starts
     * from a hidden overlay.
     */
    override fun bind(data: ChartsLineItem.BurndownChartItem) {
        setLoading(false)
        if (data.error != null) {
            showError()
            return
        }
        if (data.disabledMeta != null) {
            showDisabledText(data.disabledMeta)
            return
        }
        data.data?.let { chart ->
            selectedFilter = data.selectedFilter ?: chart.filters.estimationStatistic.first()
            setVisibility(ChartStatus.DATA)
            binding.estimationFilter.text =
                displayValue(data.selectedFilter ?: chart.filters.estimationStatistic.first())
            binding.estimationFilterParent.setOnClickListener {
                estimationPickerListener?.invoke()
            }
            // Falls back to the first sprint's name when none is selected; first() throws on an
            // empty sprint list.
            binding.sprintFilter.text =
                data.selectedSprint?.name
                    ?: chart.filters.sprints.first().name
            binding.sprintFilterParent.setOnClickListener {
                sprintPickerListener?.invoke()
            }
            // Inside this block `binding` and `context` resolve to the chart view's members, so
            // the chart, refresh layout and last-updated text belong to the chart view and not to
            // this card's binding.
            with(chartView) {
                bindData(data.data)
                binding.burndownChart.setOnChartGestureListener(this@BurndownChartCardView)
                binding.burndownChart.setOnChartValueSelectedListener(this@BurndownChartCardView)
                // A refresh tap shows the chart's own progress bar, replaces the last-updated text
                // with the loading text, then asks the host to reload.
                binding.refreshLayout.setOnClickListener {
                    setVisibility(ChartStatus.LOADING)
                    binding.lastUpdatedText.text =
                        context.getString(R.string.charts_loading_text)
                    refreshChartListener?.invoke()
                }
            }
        } ?: run {
            setLoading(true)
        }
    }

    /**
     * Hides the chart entirely and shows the item's reason and description in the card's disabled
     * texts.
     */
    private fun showDisabledText(disabledMeta: ChartsLineItem.DisabledMeta) {
        chartView.visibility = View.GONE
        binding.disabledTitle.text = disabledMeta.disabledReason
        binding.disabledMessage.text = disabledMeta.disabledDescription
        setVisibility(ChartStatus.DISABLED)
    }

    /**
     * Maps the statistic to its label; any value other than story points or issue count gets the
     * unknown label.
     */
    private fun displayValue(selected: SprintReportsEstimationStatisticType): String {
        return when (selected) {
            SprintReportsEstimationStatisticType.STORY_POINTS -> stringFor(R.string.burn_down_story_points).value
            SprintReportsEstimationStatisticType.ISSUE_COUNT -> stringFor(R.string.burn_down_issue_count).value
            else -> stringFor(R.string.burn_down_unknown).value
        }
    }

    /**
     * The card spinner appears only if the chart's own progress bar is hidden, so after a refresh
     * tap setLoading(true) shows no second spinner.
     */
    private fun setLoading(loading: Boolean) {
        binding.chartProgress.isVisible = loading && !chartView.binding.chartProgressBar.isVisible
    }

    /**
     * Makes the chart view visible again, since the disabled state sets it to GONE, and shows the
     * loading-error message on it.
     */
    private fun showError() {
        with(chartView) {
            setLoading(false)
            visibility = View.VISIBLE
            showError(context.getString(R.string.velocity_chart_loading_error))
        }
    }

    /**
     * The LOADING branch hides the refresh button and shows the chart progress bar. DATA shows
     * both filter rows, and DISABLED swaps the title for the disabled texts. No branch hides the
     * views another branch showed.
     */
    private fun setVisibility(status: ChartStatus) {
        when (status) {
            ChartStatus.LOADING -> {
                chartView.binding.refreshButton.isVisible = false
                chartView.binding.chartProgressBar.isVisible = true
            }
            ChartStatus.DATA -> {
                binding.estimationFilterParent.isVisible = true
                binding.sprintFilterParent.isVisible = true
            }
            ChartStatus.DISABLED -> {
                binding.chartTitle.isVisible = false
                binding.disabledTitle.isVisible = true
                binding.disabledMessage.isVisible = true
            }
            else -> {}
        }
    }

    /**
     * Ending a gesture dismisses the tooltip and hint line, so they do not outlive the touch.
     */
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        binding.burndownTooltipParent.isGone = true
        binding.hintLine.isGone = true
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}

    /**
     * Starting a gesture also dismisses any open tooltip before reporting the swipe.
     */
    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        binding.burndownTooltipParent.isGone = true
        binding.hintLine.isGone = true
        tracker?.trackBurndownSwipeStarted()
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

    override fun onChartDoubleTapped(me: MotionEvent?) {}

    override fun onChartSingleTapped(me: MotionEvent?) {}

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onNothingSelected() {
        binding.burndownTooltipParent.isGone = true
        binding.hintLine.isGone = true
    }

    /**
     * Points with no event data or a zero y value are ignored and show no tooltip. Otherwise the
     * parent is told not to intercept touches, so a scrolling list does not take over while the
     * highlight is dragged.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        if (entry == null || highlight == null || entry.y == 0f || entry.data == null) {
            return
        }
        parent?.requestDisallowInterceptTouchEvent(true)
        if (entry.data is ScopeChangeEvent) {
            // A scope change needs the filter chosen in bind; without a prior data bind this
            // throws.
            val selected = selectedFilter ?: throw IllegalArgumentException("No filter selected for burndown")
            val data = entry.data as? ScopeChangeEvent ?: throw IllegalArgumentException("Required value was null.")
            // Story points show the real change, e.g. remaining 8 after 5 gives +3. Issue count
            // shows only the direction, e.g. 4 to 3 gives -1, while no change gives +1. Other
            // statistics show 0.
            val sign = when (selected) {
                SprintReportsEstimationStatisticType.STORY_POINTS -> data.remaining - data.prevRemaining
                SprintReportsEstimationStatisticType.ISSUE_COUNT -> if (data.remaining - data.prevRemaining < 0) -1.0 else 1.0
                else -> 0.0
            }
            with(binding) {
                issueKeyText.text = data.issueKey
                eventTypeText.text = data.eventType.toDisplayText()
                estimationCounterText.text =
                    context.getString(
                        R.string.burn_down_estimation_difference,
                        displayValue(selected),
                        plusMinusFormatter.format(sign),
                        decimalFormatter.format(data.remaining)
                    )
                // Shown again here because the sprint start and end branches hide the issue key.
                issueKeyText.isVisible = true
            }
        } else if (entry.data is SprintStartEvent) {
            val data = entry.data as? SprintStartEvent ?: throw IllegalArgumentException("Required value was null.")
            with(binding) {
                // Sprint start has no single issue, so the key is hidden and the counter shows the
                // issue count and scope estimate.
                issueKeyText.isGone = true
                estimationCounterText.text =
                    context.getString(
                        R.string.burn_down_sprint_start_issue_count,
                        data.issueList.size,
                        decimalFormatter.format(data.scopeEstimate)
                    )
                eventTypeText.text = context.getString(R.string.burn_down_sprint_start)
            }
        } else if (entry.data is SprintEndEvent) {
            // Sprint end puts the issue count in the event text and the remaining estimate in the
            // counter.
            val data = entry.data as? SprintEndEvent ?: throw IllegalArgumentException("Required value was null.")
            with(binding) {
                eventTypeText.text =
                    context.getString(R.string.burn_down_sprint_ended, data.issueList.size)
                issueKeyText.isGone = true
                estimationCounterText.text =
                    context.getString(
                        R.string.burn_down_sprint_end_text,
                        decimalFormatter.format(data.remainingEstimate)
                    )
            }
        }
        // Made visible before positioning so the posted block can read the tooltip's laid-out
        // width.
        binding.burndownTooltipParent.isVisible = true
        binding.hintLine.isVisible = true
        updateTooltipPosition(highlight)
    }

    /**
     * Maps each event type to its label, with the unknown label for any other value.
     */
    private fun ScopeChangeEventType.toDisplayText() =
        when (this) {
            ScopeChangeEventType.ISSUE_ADDED -> stringFor(R.string.burn_down_issue_added).value
            ScopeChangeEventType.ISSUE_REMOVED -> stringFor(R.string.burn_down_issue_removed).value
            ScopeChangeEventType.ESTIMATION_CHANGE -> stringFor(R.string.burn_down_estimation_changed).value
            ScopeChangeEventType.TRANSITION_TO_DONE -> stringFor(R.string.burn_down_transition_to_done).value
            ScopeChangeEventType.TRANSITION_TO_NOT_DONE -> stringFor(R.string.burn_down_transition_to_not_done).value
            else -> stringFor(R.string.burn_down_unknown).value
        }

    /**
     * The body is posted so that the widths it reads reflect the text just set, after the next
     * layout pass.
     */
    private fun updateTooltipPosition(highlight: Highlight) {
        binding.burndownTooltipParent.post {
            // Keep the tooltip centred on the highlight but inside the chart's horizontal bounds
            val chartStartX = chartView.binding.burndownChart.x
            val maxEndX = chartView.binding.burndownChart.x + chartView.binding.burndownChart.width
            val idealX = highlight.xPx - binding.burndownTooltipParent.width / 2
            // With the chart at x 0, width 1000 and tooltip width 300, a highlight at 950 gives an
            // ideal 800, which is clamped to 700. A highlight at 50 gives -100, which the next
            // line lifts to 0. Width / 2 is integer division, so width 301 uses 150.
            val endPositionX = idealX.takeIf { it <= maxEndX - binding.burndownTooltipParent.width } ?: maxEndX - binding.burndownTooltipParent.width
            val startPositionX = endPositionX.takeIf { it >= chartStartX } ?: chartStartX
            binding.burndownTooltipParent.x = startPositionX
            // The hint line starts just below the estimation counter text and reaches down by the
            // highlight's y pixel plus the padding.
            binding.hintLine.y = (binding.estimationCounterText.y + binding.estimationCounterText.height)
            binding.hintLine.layoutParams.height =
                highlight.yPx.toInt() + hintLinePadding
            // Centres the line horizontally on the highlighted point.
            binding.hintLine.x = highlight.xPx - binding.hintLine.width / 2
            // Changing layoutParams.height alone does not remeasure the view, so a layout is
            // requested for the new height to take effect.
            binding.hintLine.requestLayout()
        }
    }
}

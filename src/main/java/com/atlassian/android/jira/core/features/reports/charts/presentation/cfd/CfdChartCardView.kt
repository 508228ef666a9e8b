/*
 * Shows a CFD chart as one card in a charts list, picking what to display from the item it is
 * bound to. Construction inflates the card layout and then the chart stub inside it, so
 * `chartView` exists before any `bind` call. `bind` picks one state in a fixed order (error,
 * disabled, not enough data, data, loading) and routes it through `setVisibility`, which toggles
 * both the card's own views and the chart's inner views. Refresh taps, date filter taps and column
 * check changes are handed out through the listener properties and `setCheckChangeListener`, which
 * callers set.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation.cfd

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewChartsCfdCardBinding
import com.atlassian.android.jira.core.app.databinding.ViewChartsCfdRootBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.DATA
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.DISABLED
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus.LOADING
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsListItem

class CfdChartCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(
        context, attrs,
        defStyleAttr
    ),
    ChartsListItem<ChartsLineItem.CfdChartItem> {

    private val binding: ViewChartsCfdCardBinding = ViewChartsCfdCardBinding.inflate(layoutInflater, this)

    init {
        // Full width and content height are set here because the card inflates itself instead of
        // coming from a parent layout.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.chartTitle.setText(R.string.charts_cfd_name)
    }

    /**
     * Called when the refresh area is tapped, with the hidden columns from the most recent `bind`
     * that reached the data branch.
     */
    var refreshChartListener: ((List<Int>) -> Unit)? = null
    /**
     * Called with no arguments when the date filter row is tapped; choosing and applying a range
     * is left to the caller.
     */
    var selectedDateRangeListener: (() -> Unit)? = null

    /**
     * Property initializers run in source order, so this runs after `init`; the stub is inflated
     * once here and its root is kept as the chart view.
     */
    private val chartView: CfdChartView = ViewChartsCfdRootBinding.bind(with(binding.chartStub) {
        layoutResource = R.layout.view_charts_cfd_root
        inflate()
    }).root

    /**
     * Stored on the chart view itself, so it takes effect without a new `bind`.
     */
    fun setCheckChangeListener(listener: (List<Int>) -> Unit) {
        chartView.checkChangedListener = listener
    }

    /**
     * `setLoading(false)` clears any card spinner from an earlier bind before the new state is
     * chosen; an error wins even when data or disabledMeta are also set.
     */
    override fun bind(data: ChartsLineItem.CfdChartItem) {
        setLoading(false)
        when {
            // The error branch keeps the chart view visible and shows a fixed fallback string
            // rather than the error's own text.
            data.error != null -> {
                setLoading(false)
                chartView.isVisible = true
                val fallbackMessage =
                    chartView.context.getString(R.string.velocity_chart_loading_error)
                chartView.showError(fallbackMessage)
            }
            data.disabledMeta != null -> {
                setVisibility(DISABLED)
                showDisabledText(data.disabledMeta)
            }
            else -> {
                val chartData = data.data

                if (chartData != null) {
                    // Only an empty result for ALL_TIME counts as not enough data; for example,
                    // empty edges with LAST_WEEK still go to the DATA branch and draw an empty
                    // chart.
                    if (chartData.edges.isEmpty() && data.selectedDateRange == CFDDateFilter.ALL_TIME) {
                        setVisibility(DISABLED)
                        binding.disabledTitle.text =
                            context.getString(R.string.cfd_not_enough_data_title)
                        binding.disabledMessage.text =
                            context.getString(R.string.cfd_not_enoughh_data_message)
                    } else {
                        setVisibility(DATA)
                        // `requireNotNull` throws `IllegalArgumentException` if data arrives
                        // without boardMeta.
                        chartView.bindData(chartData, requireNotNull(data.boardMeta), data.hiddenColumns)
                        // The listener is replaced on each bind, so a tap refreshes with the
                        // hiddenColumns captured from this item and shows LOADING at once, before
                        // the caller answers.
                        chartView.binding.refreshLayout.setOnClickListener {
                            setVisibility(LOADING)
                            chartView.binding.lastUpdatedText.text =
                                chartView.context.getString(R.string.charts_loading_text)
                            refreshChartListener?.invoke(data.hiddenColumns)
                        }
                        // The `when` covers every CFDDateFilter value with no else branch, so a
                        // new enum value must be added here to compile.
                        binding.dateFilterText.text = when (data.selectedDateRange) {
                            CFDDateFilter.LAST_WEEK -> context.getString(R.string.cfd_last_week)
                            CFDDateFilter.LAST_TWO_WEEKS -> context.getString(R.string.cfd_last_two_weeks)
                            CFDDateFilter.LAST_MONTH -> context.getString(R.string.cfd_last_month)
                            CFDDateFilter.LAST_THREE_MONTHS -> context.getString(R.string.cfd_last_three_months)
                            CFDDateFilter.LAST_SIX_MONTHS -> context.getString(R.string.cfd_last_six_months)
                            CFDDateFilter.ALL_TIME -> context.getString(R.string.cfd_all_time)
                        }
                        binding.dateFilterParent.setOnClickListener {
                            selectedDateRangeListener?.invoke()
                        }
                    }
                } else {
                    // Null data with no error or disabledMeta is treated as still loading.
                    setLoading(true)
                }
            }
        }
    }

    /**
     * Passing false always hides the card spinner; for example, after a refresh tap sets the
     * chart's bar VISIBLE, a bind with null data still leaves the card spinner hidden.
     */
    private fun setLoading(loading: Boolean) {
        // Only show the card progress when the chart's own progress bar isn't already showing
        val loadingStateNeedsToUpdate = loading && chartView.binding.chartProgressBar.run {
            visibility != VISIBLE
        }

        binding.chartProgress.isVisible = loadingStateNeedsToUpdate
    }

    /**
     * Unlike the DISABLED branch below, this also sets the whole chart view to GONE.
     */
    private fun showDisabledText(meta: ChartsLineItem.DisabledMeta) {
        chartView.visibility = GONE
        binding.disabledTitle.text = meta.disabledReason
        binding.disabledMessage.setText(meta.disabledDescription)
        setVisibility(DISABLED)
    }

    /**
     * Each branch sets only the views it lists; LOADING leaves `cfdChart` as it was, so a chart
     * already drawn stays on screen under the spinner, and any other ChartStatus changes nothing.
     */
    private fun setVisibility(chartStatus: ChartStatus) {
        when (chartStatus) {
            LOADING -> {
                chartView.binding.refreshButton.isVisible = false
                chartView.binding.chartProgressBar.isVisible = true
                binding.chartTitle.isVisible = true
                binding.disabledTitle.isVisible = false
                binding.disabledMessage.isVisible = false

                binding.dateFilterParent.isVisible = true
                binding.issueCountTv.isVisible = true
            }
            DATA -> {
                chartView.binding.chartProgressBar.isVisible = false
                chartView.binding.refreshButton.isVisible = true
                binding.chartTitle.isVisible = true
                binding.disabledTitle.isVisible = false
                binding.disabledMessage.isVisible = false

                binding.dateFilterParent.isVisible = true
                binding.issueCountTv.isVisible = true
                chartView.binding.cfdChart.isVisible = true
            }
            DISABLED -> {
                binding.chartTitle.isVisible = false
                binding.disabledTitle.isVisible = true
                binding.disabledMessage.isVisible = true

                binding.dateFilterParent.isVisible = false
                binding.issueCountTv.isVisible = false
                chartView.binding.chartProgressBar.isVisible = false
                chartView.binding.refreshButton.isVisible = false
                chartView.binding.cfdChart.isVisible = false
            }
            else -> {
            }
        }
    }
}

/*
 * Renders the velocity report card: a chart layout inflated into a stub, plus a tooltip and a
 * vertical hint line for a tapped bar. bind chooses one of three states. A disabled state hides
 * the chart. An error state shows the chart view's error text. A data state binds the config,
 * registers this card as the chart's selection listener and wires the refresh tap. Selection
 * callbacks fill and tint the tooltip by bar type, then position it and the hint line in a posted
 * runnable, once the new text has been laid out.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation.velocity

import android.content.Context
import android.graphics.RectF
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewChartsCardVelocityBinding
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.features.reports.charts.presentation.BarType
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartStatus
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsCardView
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsLineItem
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsListItem
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class VelocityChartCardView(context: Context) : ChartsCardView(context),
    ChartsListItem<ChartsLineItem.VelocityChartItem>, OnChartValueSelectedListener {

    /**
     * The stub is inflated once, during construction, with the velocity layout. Only the root of
     * the binding is kept, and it supplies the chart, refresh and progress views used below.
     */
    private val chartView = binding.chartStub.apply { layoutResource = R.layout.view_charts_card_velocity }
        .inflate().let { ViewChartsCardVelocityBinding.bind(it) }.root

/**
 * Called after a refresh tap has switched the card to its loading look. If it is null, the tap
 * only changes that look.
 */
var refreshChartClicked: (() -> Unit)? = null


    override fun onNothingSelected() {
        binding.velocityChartDetailsText.visibility = GONE
        binding.hintLine.visibility = GONE
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {

        // Zero-height bars are ignored, so tapping one leaves the previous tooltip unchanged.
        if (entry == null || highlight == null || entry.y == 0f) return

        val yValue = entry.y

        // Every selectable entry must carry a VelocityChartInfo as its data. Any other data makes
        // requireNotNull throw.
        val barChartInfo = requireNotNull(entry.data as? VelocityChartView.VelocityChartInfo)
        // For other bar types the text and tint are not touched, so the tooltip is shown with
        // whatever was set last.
        when (barChartInfo.bartype) {
            BarType.ESTIMATED -> {
                binding.velocityChartDetailsText.apply {
                    // The message is formatted with the sprint name and the bar's raw y value.
                    text = this@VelocityChartCardView.context.getString(R.string.velocity_commitment_tag, barChartInfo.sprintName, yValue)
                    background.setTint(this@VelocityChartCardView.colorFor(R.color.B200).value)
                }
                binding.hintLine.background.setTint(colorFor(R.color.B200).value)

            }
            BarType.COMPLETED -> {
                binding.velocityChartDetailsText.apply {
                    text = this@VelocityChartCardView.context.getString(R.string.velocity_completed_tag, barChartInfo.sprintName, yValue)
                    background.setTint(this@VelocityChartCardView.colorFor(R.color.G200).value)
                }
                binding.hintLine.background.setTint(colorFor(R.color.G200).value)
            }
            else -> Unit
        }

        binding.velocityChartDetailsText.visibility = VISIBLE
        binding.hintLine.visibility = VISIBLE

        updateTooltipPosition(entry, highlight)
    }

    private fun updateTooltipPosition(entry: Entry,
                                      highlight: Highlight) {
        val bounds = RectF()
        val barChart = chartView.binding.chart
        barChart.getBarBounds(entry as BarEntry, bounds)
        binding.velocityChartDetailsText.apply {
            // Deferred so that width reflects the text just set. Before layout the width can still
            // be stale or zero.
            post {
                // Centres the tooltip on the tap and clamps it inside the chart. For example, with
                // xPx 50 and a width of 200 the result is -50, raised to barChart.x. When the
                // tooltip is wider than the chart, the lower bound is applied last, so it wins.
                val desiredX =
                    (highlight.xPx - (binding.velocityChartDetailsText.width / 2))
                        .coerceAtMost(barChart.x + barChart.width - width)
                        .coerceAtLeast(barChart.x)

                x = desiredX

                // The line runs from the tooltip's top y down to the highlighted point. With yPx
                // 300 and a tooltip y of 40, the height is 260.
                binding.hintLine.layoutParams.apply {
                    height =
                        highlight.yPx.toInt() - binding.velocityChartDetailsText.y.toInt()
                }

                binding.hintLine.x = highlight.xPx - binding.hintLine.width / 2
                // Editing the layout params in place does not trigger a relayout by itself.
                binding.hintLine.requestLayout()
            }
        }
    }

    override fun bind(data: ChartsLineItem.VelocityChartItem) {
        setLoading(false)
        binding.chartTitle.setText(R.string.charts_velocity_name)
        // The disabled state takes precedence over the error state, and both return before the
        // config is used.
        when {
            data.disabledMeta != null -> {
                showDisabledText(data.disabledMeta)
                return

            }
            data.error != null -> {
                showError()
                // An error still uses the DATA layout, so the title stays visible above the error.
                setVisibility(ChartStatus.DATA)
                return
            }
        }

        // apply returns its non-null receiver, so the elvis branch runs only when the config is
        // null and leaves the card loading.
        data.velocityConfig?.apply {
            setLoading(false)
            chartView.bind(this)
            chartView.visibility = VISIBLE
            chartView.binding.chart.setOnChartValueSelectedListener(this@VelocityChartCardView)

            // The loading look is set before the callback runs, so the tap gives feedback even
            // when no callback is set.
            chartView.binding.refreshLayout.setOnClickListener {
                chartView.binding.apply {
                    chartProgressBar.visibility = VISIBLE
                    velocityRefreshButton.visibility = GONE
                    lastUpdatedText.text = chartView.context.getString(R.string.charts_loading_text)
                }
                refreshChartClicked?.invoke()
            }
        } ?: setLoading(true)

        // Also reached when the card is still loading, which keeps the title visible.
        setVisibility(ChartStatus.DATA)
    }

    private fun showDisabledText(disabledMeta: ChartsLineItem.DisabledMeta) {
        chartView.visibility = GONE
        binding.apply {
            disabledTitle.text = disabledMeta.disabledReason
            disabledMessage.text = disabledMeta.disabledDescription
        }

        // The DISABLED status hides the chart title and shows the disabled title and message.
        setVisibility(ChartStatus.DISABLED)
    }

    private fun showError() {
        chartView.apply {
            this@VelocityChartCardView.setLoading(false)
            visibility = VISIBLE
            // The error text is shown inside the chart view, which must therefore be visible.
            showError(context.getString(R.string.velocity_chart_loading_error))
        }
        }

    private fun setVisibility(status: ChartStatus) {
        // Only DISABLED differs. Every other status shows the title and hides the disabled texts.
        if (status == ChartStatus.DISABLED) {
            binding.chartTitle.visibility = GONE
            binding.disabledTitle.visibility = VISIBLE
            binding.disabledMessage.visibility = VISIBLE
        } else {
            binding.chartTitle.visibility = VISIBLE
            binding.disabledTitle.visibility = GONE
            binding.disabledMessage.visibility = GONE
        }
    }
}

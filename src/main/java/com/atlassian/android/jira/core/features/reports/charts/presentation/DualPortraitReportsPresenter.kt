/*
 * Reports layout for a dual-screen device in portrait, with one chart list per screen.
 * displayCharts splits the same chart list between two adapters. Both RecyclerViews report child
 * views attaching to and detaching from the window back to the fragment. Each list has change
 * animations turned off and applies window insets to its padding.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReportsDualPortraitBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

class DualPortraitReportsPresenter(
    fragment: ReportsFragment
) :
    ReportsPresenter(fragment, R.layout.fragment_reports_dual_portrait),
    RecyclerView.OnChildAttachStateChangeListener {

    private val startAdapter: ChartsAdapter = ChartsAdapter()
    private val endAdapter: ChartsAdapter = ChartsAdapter()

    override fun displayCharts(charts: List<ChartsLineItem>) {
        // Velocity and burndown charts go to the start list and every other item goes to the end
        // list, each keeping its relative order.
        startAdapter.submitList(charts.filter { isStartItem(it) })
        endAdapter.submitList(charts.filterNot { isStartItem(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentReportsDualPortraitBinding.bind(view).apply {
            chartsStart.adapter = startAdapter
            chartsStart.addOnChildAttachStateChangeListener(this@DualPortraitReportsPresenter)
            disableChangeAnimations(chartsStart)
            // The start container takes its padding from the insets. The end list below takes only
            // the top inset and keeps its other padding.
            startContainer.setOnApplyAppInsetsListener(startContainer.updatePadding())

            chartsEnd.adapter = endAdapter
            chartsEnd.addOnChildAttachStateChangeListener(this@DualPortraitReportsPresenter)
            disableChangeAnimations(chartsEnd)
            chartsEnd.setOnApplyAppInsetsListener { insets ->
                chartsEnd.setPadding(chartsEnd.paddingLeft, insets.top, chartsEnd.paddingRight, chartsEnd.paddingBottom)
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        fragment.onChartViewDetached(view)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        fragment.onChartViewAttached(view)
    }

    /**
     * Disables change animations of the RecyclerView's items
     */
    private fun disableChangeAnimations(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Picks the pane for an item by its type, so any other chart type lands in the end list unless
     * it is added here.
     */
    private fun isStartItem(
        item: ChartsLineItem
    ): Boolean =
        item is ChartsLineItem.VelocityChartItem || item is ChartsLineItem.BurndownChartItem
}

/*
 * Chooses and runs the layout strategy for the reports screen. newInstance reads the tablet flag,
 * dual-screen support and orientation to pick one concrete presenter. The fragment then uses that
 * presenter to inflate its layout under the chart card theme, set up the view, and show chart
 * items.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice

abstract class ReportsPresenter(
    protected val fragment: ReportsFragment,
    private val layoutRes: Int,

    private val chartCardStyle: Int = R.style.DefaultChartCardStyle
) {
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Cloning the inflater with a theme wrapper makes every view in layoutRes pick up
        // chartCardStyle without changing the fragment's own inflater.
        val themeInflater = inflater.cloneInContext(ContextThemeWrapper(container?.context, chartCardStyle))
        // attachToRoot is false because the fragment attaches the returned view itself.
        return themeInflater.inflate(layoutRes, container, false)
    }

    abstract fun displayCharts(charts: List<ChartsLineItem>)

    abstract fun onViewCreated(view: View, savedInstanceState: Bundle?)

    companion object {
        fun newInstance(fragment: ReportsFragment): ReportsPresenter {
            val context = fragment.requireContext()
            val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)
            // Dual-screen support is checked only on tablets, so a phone never gets a dual
            // presenter.
            val isDual = isTablet && context.packageManager.isDualScreenDevice()
            val isOrientationPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            // The first matching branch wins. For example, a non-dual tablet in landscape gets
            // GridReportsPresenter, while the same tablet in portrait falls through to
            // PhoneReportsPresenter.
            return when {
                isDual && isOrientationPortrait -> DualLandscapeReportsPresenter(fragment)
                isDual && !isOrientationPortrait -> DualPortraitReportsPresenter(fragment)
                isTablet && !isOrientationPortrait -> GridReportsPresenter(fragment)
                else -> PhoneReportsPresenter(fragment)
            }
        }
    }
}

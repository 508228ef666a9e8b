/*
 * Base single-list reports layout used on phones and extended by the grid and dual-landscape
 * presenters. The framework's onViewCreated binds the view and passes the binding to an overload
 * that subclasses can override. That overload gives the list the shared adapter, a vertical
 * layout, no change animations and inset padding. Child attach and detach events go to the
 * fragment.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentReportsBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

open class PhoneReportsPresenter(
    fragment: ReportsFragment,
    @StyleRes
    chartCardStyle: Int = R.style.DefaultChartCardStyle
) : ReportsPresenter(fragment, R.layout.fragment_reports, chartCardStyle),
    RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Protected so that subclasses can adjust it, as the dual-landscape presenter does with
     * chartHeight.
     */
    protected val adapter: ChartsAdapter = ChartsAdapter()

    /**
     * Final, so subclasses override the binding overload instead and call super to keep this
     * setup.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewCreated(FragmentReportsBinding.bind(view), savedInstanceState)
    }

    protected open fun onViewCreated(binding: FragmentReportsBinding, savedInstanceState: Bundle?) {
        binding.chartsRv.apply {
            adapter = this@PhoneReportsPresenter.adapter
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            addOnChildAttachStateChangeListener(this@PhoneReportsPresenter)
            // Disable change animations of the RecyclerView's items
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        binding.root.setOnApplyAppInsetsListener(binding.root.updatePadding())
    }

    override fun displayCharts(charts: List<ChartsLineItem>) {
        adapter.submitList(charts)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        fragment.onChartViewDetached(view)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        fragment.onChartViewAttached(view)
    }
}

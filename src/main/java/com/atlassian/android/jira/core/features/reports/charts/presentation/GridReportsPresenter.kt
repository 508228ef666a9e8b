/*
 * Phone reports layout that shows the charts in a two-column grid.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.atlassian.android.jira.core.app.databinding.FragmentReportsBinding

class GridReportsPresenter(
    fragment: ReportsFragment
) : PhoneReportsPresenter(fragment) {

    override fun onViewCreated(binding: FragmentReportsBinding, savedInstanceState: Bundle?) {
        super.onViewCreated(binding, savedInstanceState)
        // Replaces the vertical LinearLayoutManager that super just set, so it must run after the
        // super call.
        binding.chartsRv.layoutManager = GridLayoutManager(binding.root.context, 2)
    }
}

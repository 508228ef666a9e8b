package com.atlassian.android.jira.core.features.reports.charts.presentation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.jira.feature.reports.charts.ReportsBoardInfo
import com.atlassian.jira.feature.reports.charts.ReportsUIProvider
import javax.inject.Inject

/**
 * The reports screen reads its board under "BOARD_INFO"; it uses the board's id, type, module key
 * and kind, which the reports board gives.
 */
class ReportsUIProviderImpl @Inject constructor() : ReportsUIProvider {

    override fun instantiateFragment(boardInfo: ReportsBoardInfo): Fragment =
        ReportsFragment().apply {
            arguments = bundleOf("BOARD_INFO" to boardInfo.toBoardInfo())
        }

    private fun ReportsBoardInfo.toBoardInfo() = BoardInfo(
        id = id,
        type = type,
        name = "",
        self = "",
        moduleKey = moduleKey,
        location = LocationInfo(LocationInfo.LocationType.PROJECT, 0L, "", ""),
        lastAccessed = null,
        isNextGen = isNextGen
    )
}

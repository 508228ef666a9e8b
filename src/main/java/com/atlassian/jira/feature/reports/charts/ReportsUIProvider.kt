package com.atlassian.jira.feature.reports.charts

import androidx.fragment.app.Fragment

/**
 * Builds the reports screen of a board.
 */
interface ReportsUIProvider {
    fun instantiateFragment(boardInfo: ReportsBoardInfo): Fragment
}

/*
 * Handles a tap in the date-range sheet. When the tapped filter differs from the range captured at
 * construction, it asks the view model to rebuild the CFD chart for the new range, and then it
 * always closes the sheet.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter

/**
 * selectedDateRange and hiddenColumns are fixed when the handler is built, so it must be created
 * with the chart's current values, or a tap compares against and carries over stale ones.
 */
internal class CfdDatePickerSelectionHandler(
    private val selectedDateRange: CFDDateFilter,
    private val fragment: ReportsFragment,
    private val hiddenColumns: List<Int>,
    private val sheet: BottomSheetFragment<SelectableState<CFDDateFilter>, IconTitleSubtitleItemView>
) : (
    BottomSheet<SelectableState<CFDDateFilter>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<CFDDateFilter>, IconTitleSubtitleItemView>>,
    SelectableState<CFDDateFilter>
) -> Unit by { _, item ->
    if (item.item != selectedDateRange) {
        // Hidden columns carry over to the new range, which is fetched again from the first
        // page.
        fragment.viewModel.refreshChart(
            chartType = ChartType.CFD(
                cursor = null,
                forceRefresh = true,
                hiddenColumns = hiddenColumns,
                selectedDateRange = item.item
            )
        )
    }
    /**
     * Runs on every tap, so picking the range already shown just closes the sheet without a
     * refresh.
     */
    sheet.dismiss()
}

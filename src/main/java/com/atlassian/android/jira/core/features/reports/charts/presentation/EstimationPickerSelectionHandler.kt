/*
 * Handles a tap in the estimation-statistic sheet. If the tapped type differs from the one
 * captured at construction, it asks the view model to refresh the burndown chart with that type
 * while keeping the captured sprint, and then it always closes the sheet.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType

internal class EstimationPickerSelectionHandler(
    private val selectedFilter: SprintReportsEstimationStatisticType,
    private val fragment: ReportsFragment,
    private val selectedSprint: BurndownSprint,
    private val sheet: BottomSheetFragment<SelectableState<SprintReportsEstimationStatisticType>, IconTitleSubtitleItemView>
) : (
    BottomSheet<SelectableState<SprintReportsEstimationStatisticType>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<SprintReportsEstimationStatisticType>, IconTitleSubtitleItemView>>,
    SelectableState<SprintReportsEstimationStatisticType>
) -> Unit by { _, item ->
    if (item.item != selectedFilter) {
        // Only the statistic changes here. The sprint comes from the constructor, so a handler
        // built with an outdated sprint would refresh the wrong sprint.
        fragment.viewModel.refreshChart(
            chartType = ChartType.Burndown(
                selectedFilter = item.item,
                selectedSprint = selectedSprint
            )
        )
    }
    /**
     * Reached on every tap, so re-picking the current type only dismisses the sheet.
     */
    sheet.dismiss()
}

/*
 * Handles a tap in the sprint sheet. A sprint other than the one captured at construction triggers
 * a burndown refresh for that sprint, keeping the captured estimation statistic, and the sheet is
 * always dismissed afterwards.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType

internal class SprintPickerSelectionHandler(
    private val selectedSprint: BurndownSprint,
    private val fragment: ReportsFragment,
    private val selectedFilter: SprintReportsEstimationStatisticType,
    private val sheet: BottomSheetFragment<SelectableState<BurndownSprint>, IconTitleSubtitleItemView>
) : (
    BottomSheet<SelectableState<BurndownSprint>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<BurndownSprint>, IconTitleSubtitleItemView>>,
    SelectableState<BurndownSprint>
) -> Unit by { _, item ->
    if (item.item != selectedSprint) {
        // The check above uses BurndownSprint's equals, so what counts as a different sprint
        // depends on how that type defines it.
        fragment.viewModel.refreshChart(
            chartType = ChartType.Burndown(
                selectedFilter = selectedFilter,
                selectedSprint = item.item
            )
        )
    }
    /**
     * Runs on every tap, including a tap on the sprint already shown.
     */
    sheet.dismiss()
}

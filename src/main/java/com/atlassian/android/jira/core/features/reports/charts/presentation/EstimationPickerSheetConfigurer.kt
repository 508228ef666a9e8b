/*
 * Binds the estimation-statistic picker into a sheet. It sets a title header from a string
 * resource and an item list whose view creation, binding, identity and content checks and tap
 * handling come from the EstimationPicker helpers. The tap handler is built on each call with the
 * same sheet, so a tap refreshes the chart and dismisses that very sheet.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType

/**
 * selectableStates, selectedFilter and selectedSprint are fixed at construction. selectedFilter
 * decides which tap counts as a change, so all three should describe the same current chart. The
 * header title resolves through the sheet, and the row labels resolve through reportsFragment.
 */
internal class EstimationPickerSheetConfigurer(
    private val selectableStates: List<AdapterItem.Item<SelectableState<SprintReportsEstimationStatisticType>>>,
    private val reportsFragment: ReportsFragment,
    private val selectedFilter: SprintReportsEstimationStatisticType,
    private val selectedSprint: BurndownSprint
) : (
    BottomSheetFragment<SelectableState<SprintReportsEstimationStatisticType>,
        IconTitleSubtitleItemView>
) -> Unit by { sheet ->

    sheet.bind(
        configuration = BottomSheetConfiguration(
            header = HeaderConfiguration.Title(
                title = sheet.getString(R.string.burn_down_estimation_statistic)
            ),
            items = ItemsConfiguration(
                items = selectableStates,
                createView = EstimationPickerItemViewFactory,
                bindView = EstimationPickerItemBinder(reportsFragment),
                areItemsTheSame = EstimationPickerItemsMatcher,
                areContentsTheSame = EstimationPickerContentMatcher,
                onItemClicked = EstimationPickerSelectionHandler(
                    selectedFilter,
                    reportsFragment,
                    selectedSprint,
                    sheet
                )
            )
        )
    )
}

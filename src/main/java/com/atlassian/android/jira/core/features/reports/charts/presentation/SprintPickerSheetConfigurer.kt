/*
 * Binds the sprint picker into a sheet: a title header from a string resource, and an item list
 * wired to the SprintPicker view factory, binder, matchers and a tap handler. The handler is
 * created on each call with the sheet being bound, so taps dismiss the same sheet they came from.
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
 * The current sprint and statistic are fixed at construction and handed on to the tap handler.
 * They should match the chart on screen, or a tap compares against stale values. They are passed
 * to the handler by position, but because their types differ, swapping them fails to compile.
 */
internal class SprintPickerSheetConfigurer(
    private val selectableStates: List<AdapterItem.Item<SelectableState<BurndownSprint>>>,
    private val selectedSprint: BurndownSprint,
    private val reportsFragment: ReportsFragment,
    private val selectedFilter: SprintReportsEstimationStatisticType
) : (
    BottomSheetFragment<SelectableState<BurndownSprint>, IconTitleSubtitleItemView>
) -> Unit by { sheet ->

    sheet.bind(
        configuration = BottomSheetConfiguration(
            header = HeaderConfiguration.Title(
                title = sheet.getString(R.string.burn_down_sprints_header)
            ),
            items = ItemsConfiguration(
                items = selectableStates,
                createView = SprintPickerItemViewFactory,
                bindView = SprintPickerItemBinder,
                areItemsTheSame = SprintPickerItemsMatcher,
                areContentsTheSame = SprintPickerContentMatcher,
                onItemClicked = SprintPickerSelectionHandler(
                    selectedSprint,
                    reportsFragment,
                    selectedFilter,
                    sheet
                )
            )
        )
    )
}

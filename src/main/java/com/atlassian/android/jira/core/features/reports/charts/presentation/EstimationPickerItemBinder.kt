/*
 * Fills one row of the estimation-statistic sheet with the fragment's display text for the wrapped
 * statistic type, as a title-only row that mirrors the selected flag.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType

/**
 * If displayValue gives null for a type, requireNotNull throws IllegalArgumentException while the
 * row is being bound.
 */
internal class EstimationPickerItemBinder(
    private val fragment: ReportsFragment
) : (SelectableState<SprintReportsEstimationStatisticType>, IconTitleSubtitleItemView) -> Unit by { item, view ->
    val model = requireNotNull(fragment.displayValue(item.item))

    view.bind(
        IconTitleSubtitleConfig.TitleOnly(
            title = model,
            isSelected = item.isSelected
        )
    )
}

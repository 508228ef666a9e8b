/*
 * Fills one date-range row in the picker sheet: the row gets a localized label for the wrapped
 * CFDDateFilter as its only title, and it mirrors the state's selected flag.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter

internal class CfdDatePickerItemBinder(
    private val fragment: ReportsFragment
) : (SelectableState<CFDDateFilter>, IconTitleSubtitleItemView) -> Unit by local@{ item, view ->
    val filter = item.item

    view.bind(
        IconTitleSubtitleConfig.TitleOnly(
            title = when (filter) {
                CFDDateFilter.LAST_WEEK -> fragment.getString(R.string.cfd_last_week)
                CFDDateFilter.LAST_TWO_WEEKS -> fragment.getString(R.string.cfd_last_two_weeks)
                CFDDateFilter.LAST_MONTH -> fragment.getString(R.string.cfd_last_month)
                CFDDateFilter.LAST_THREE_MONTHS -> fragment.getString(R.string.cfd_last_three_months)
                CFDDateFilter.LAST_SIX_MONTHS -> fragment.getString(R.string.cfd_last_six_months)
                CFDDateFilter.ALL_TIME -> fragment.getString(R.string.cfd_all_time)
            },
            isSelected = item.isSelected
        )
    )
}

/*
 * Treats two estimation states as the same row when their wrapped statistic types are equal, so a
 * change in the selected flag alone keeps the row's identity.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType

internal object EstimationPickerItemsMatcher :
    (SelectableState<SprintReportsEstimationStatisticType>, SelectableState<SprintReportsEstimationStatisticType>) -> Boolean by { lhs, rhs ->
        lhs.item == rhs.item
    }

/*
 * Compares two estimation-statistic picker states with whole-object equality for the content
 * check, so any field that SelectableState's equals covers counts, not only the item.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.SprintReportsEstimationStatisticType

internal object EstimationPickerContentMatcher :
    (SelectableState<SprintReportsEstimationStatisticType>, SelectableState<SprintReportsEstimationStatisticType>) -> Boolean by { lhs, rhs ->
        lhs == rhs
    }

/*
 * Treats two sprint states as the same row when their wrapped sprints are equal, whatever their
 * selected flags.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint

internal object SprintPickerItemsMatcher :
    (SelectableState<BurndownSprint>, SelectableState<BurndownSprint>) -> Boolean by { lhs, rhs ->
        lhs.item == rhs.item
    }

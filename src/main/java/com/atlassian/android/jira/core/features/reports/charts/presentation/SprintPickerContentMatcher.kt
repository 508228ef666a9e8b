/*
 * Compares two sprint picker states with whole-object equality for the content check, so the
 * result depends on how BurndownSprint and SelectableState define equals.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint

internal object SprintPickerContentMatcher :
    (SelectableState<BurndownSprint>, SelectableState<BurndownSprint>) -> Boolean by { lhs, rhs ->
        lhs == rhs
    }

/*
 * Compares two date-range picker states with whole-object equality for the sheet's content check,
 * and keeps no state.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter

internal object CfdDatePickerContentMatcher :
    (SelectableState<CFDDateFilter>, SelectableState<CFDDateFilter>) -> Boolean by { lhs, rhs ->
        lhs == rhs
    }

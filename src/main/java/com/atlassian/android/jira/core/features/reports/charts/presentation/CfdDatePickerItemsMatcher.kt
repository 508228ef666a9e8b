/*
 * Treats two date-range states as the same row when their wrapped filters are equal, ignoring the
 * selected flag.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter

internal object CfdDatePickerItemsMatcher :
    (SelectableState<CFDDateFilter>, SelectableState<CFDDateFilter>) -> Boolean by { lhs, rhs ->
        lhs.item == rhs.item
    }

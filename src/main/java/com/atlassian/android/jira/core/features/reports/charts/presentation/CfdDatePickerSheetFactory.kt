/*
 * Creates a new date-range picker sheet on each call, with no arguments. Its generic types are
 * inferred from the declared return type, so the lambda names none.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDDateFilter

internal object CfdDatePickerSheetFactory :
    () -> BottomSheetFragment<SelectableState<CFDDateFilter>, IconTitleSubtitleItemView> by {
        BottomSheetFragment()
    }

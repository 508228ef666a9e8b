/*
 * Creates a new sprint picker sheet on each call, with no arguments, and infers its generic types
 * from the declared return type, so nothing bound to an earlier sheet carries over.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint

internal object SprintPickerSheetFactory :
    () -> BottomSheetFragment<SelectableState<BurndownSprint>, IconTitleSubtitleItemView> by {
        BottomSheetFragment()
    }

/*
 * Fills one sprint row with the sprint's name as its title and with the state's selected flag. It
 * needs no fragment, so one shared object serves every row.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownSprint

/**
 * A sprint whose name is null makes requireNotNull throw IllegalArgumentException during binding.
 */
internal object SprintPickerItemBinder : (SelectableState<BurndownSprint>, IconTitleSubtitleItemView) -> Unit by { item, view ->
    view.bind(
        IconTitleSubtitleConfig.TitleOnly(
            title = requireNotNull(item.item.name),
            isSelected = item.isSelected
        )
    )
}

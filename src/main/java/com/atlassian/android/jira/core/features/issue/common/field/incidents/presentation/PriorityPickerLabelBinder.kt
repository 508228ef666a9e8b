/*
 * Renders one priority row as a title-only entry showing the priority's default label, marked
 * selected when it equals the priority given at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.incidents.domain.Priority

internal class PriorityPickerLabelBinder(
    private val currentPriority: Priority?
) : (SelectableState<Priority>, IconTitleSubtitleItemView) -> Unit {
    override fun invoke(state: SelectableState<Priority>, view: IconTitleSubtitleItemView) {
        // Uses currentPriority rather than the state's own flag; a null current priority leaves
        // every row unmarked.
        val isSelected = state.item == currentPriority
        view.bind(IconTitleSubtitleConfig.TitleOnly(state.item.defaultLabel, isSelected))
    }
}

/*
 * Renders one severity row as a title-only entry with the severity's default label, marked
 * selected when it equals the severity given at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.incidents.domain.Severity

internal class SeverityPickerLabelBinder(
    private val currentSeverity: Severity?
) : (SelectableState<Severity>, IconTitleSubtitleItemView) -> Unit {
    override fun invoke(state: SelectableState<Severity>, view: IconTitleSubtitleItemView) {
        // Uses currentSeverity rather than the state's own flag; a null current severity leaves
        // every row unmarked.
        val isSelected = state.item == currentSeverity
        view.bind(IconTitleSubtitleConfig.TitleOnly(state.item.defaultLabel, isSelected))
    }
}

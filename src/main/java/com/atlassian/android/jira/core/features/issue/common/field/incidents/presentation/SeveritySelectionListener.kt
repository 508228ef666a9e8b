/*
 * Handles a tap in the severity sheet by sending the chosen severity to the host fragment's view
 * model and then closing the sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.incidents.domain.Severity

internal class SeveritySelectionListener(
    private val host: CreateMajorIncidentFragment,
    private val sheet: BottomSheetFragment<SelectableState<Severity>, IconTitleSubtitleItemView>
) : (BottomSheet<SelectableState<Severity>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<Severity>, IconTitleSubtitleItemView>>, SelectableState<Severity>) -> Unit {
    override fun invoke(
        bottomSheet: BottomSheet<SelectableState<Severity>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<Severity>, IconTitleSubtitleItemView>>,
        selected: SelectableState<Severity>
    ) {
        // The view model receives the choice first, before the dismissal on the next line.
        host.viewModel.selectSeverity(selected.item)
        // Closes the fragment passed in at construction, which the configurator sets to the same
        // fragment it binds, so the tap closes the sheet that showed the row.
        sheet.dismiss()
    }
}

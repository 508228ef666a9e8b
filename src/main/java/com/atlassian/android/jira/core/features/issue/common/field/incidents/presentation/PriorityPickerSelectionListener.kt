/*
 * Handles a tap in the priority sheet by handing the chosen priority to the host fragment's view
 * model and then closing the sheet.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.incidents.domain.Priority

internal class PriorityPickerSelectionListener(
    private val host: CreateMajorIncidentFragment,
    private val sheet: BottomSheetFragment<SelectableState<Priority>, IconTitleSubtitleItemView>
) : (BottomSheet<SelectableState<Priority>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<Priority>, IconTitleSubtitleItemView>>, SelectableState<Priority>) -> Unit {
    override fun invoke(
        bottomSheet: BottomSheet<SelectableState<Priority>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<Priority>, IconTitleSubtitleItemView>>,
        selected: SelectableState<Priority>
    ) {
        // The choice goes to the view model first, before the dismissal on the next line.
        host.viewModel.selectPriority(selected.item)
        // Closes the fragment passed in at construction, which the configurator sets to the same
        // fragment it binds, so the tap closes the sheet that showed the row.
        sheet.dismiss()
    }
}

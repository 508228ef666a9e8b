/*
 * Handles a tap on a queue picker row by passing the row's selection to the project fragment's
 * view model and then closing the picker.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheet
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

internal class JsdProjectFragmentShowQueuePickerSelectionHandler(
    private val fragment: JsdProjectFragment,
    private val pickerFragment: BottomSheetFragment<SelectableState<PickerModel>, PickerItemView>
) : (
    BottomSheet<SelectableState<PickerModel>, PickerItemView, BottomSheetFragment<SelectableState<PickerModel>, PickerItemView>>,
    SelectableState<PickerModel>
) -> Unit {
    override fun invoke(
        bottomSheet: BottomSheet<SelectableState<PickerModel>, PickerItemView, BottomSheetFragment<SelectableState<PickerModel>, PickerItemView>>,
        state: SelectableState<PickerModel>
    ) {
        fragment.viewModel.setSelection(state.item.selection)
        // Dismissal follows setSelection, so the view model already has the new selection when the
        // picker closes.
        pickerFragment.dismiss()
    }
}

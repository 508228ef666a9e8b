/*
 * Creates a new, empty BottomSheetFragment for the queue picker on each call, typed for
 * SelectableState<PickerModel> rows shown in PickerItemView views.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

internal object JsdProjectFragmentShowQueuePickerFactory :
    () -> BottomSheetFragment<SelectableState<PickerModel>, PickerItemView> {
    override fun invoke(): BottomSheetFragment<SelectableState<PickerModel>, PickerItemView> {
        return BottomSheetFragment()
    }
}

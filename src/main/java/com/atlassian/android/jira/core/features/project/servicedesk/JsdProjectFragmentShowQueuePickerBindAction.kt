/*
 * Binds one picker state to its row view by passing the PickerModel and its selected flag to
 * PickerItemView.bind.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

internal object JsdProjectFragmentShowQueuePickerBindAction :
    (SelectableState<PickerModel>, PickerItemView) -> Unit {
    override fun invoke(item: SelectableState<PickerModel>, view: PickerItemView) =
        view.bind(
            item.item,
            item.isSelected
        )
}

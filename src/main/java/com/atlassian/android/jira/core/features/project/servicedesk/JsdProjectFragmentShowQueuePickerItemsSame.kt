/*
 * Treats two picker row states as the same entry when their PickerModel values are equal, ignoring
 * whether either is selected.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

internal object JsdProjectFragmentShowQueuePickerItemsSame :
    (SelectableState<PickerModel>, SelectableState<PickerModel>) -> Boolean {
    override fun invoke(
        lhs: SelectableState<PickerModel>,
        rhs: SelectableState<PickerModel>
    ) = lhs.item == rhs.item
}

/*
 * Compares two picker row states as whole values with equals, unlike the companion check that
 * compares only their PickerModel.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState

internal object JsdProjectFragmentShowQueuePickerItemsEqual :
    (SelectableState<PickerModel>, SelectableState<PickerModel>) -> Boolean {
    override fun invoke(
        lhs: SelectableState<PickerModel>,
        rhs: SelectableState<PickerModel>
    ) = lhs == rhs
}

/*
 * Forwards each filter event that the view model emits to the matching handler on the fragment,
 * unpacking the event's fields as arguments. It keeps no state of its own.
 */
package com.atlassian.android.jira.core.features.filter.issues

import kotlinx.coroutines.flow.FlowCollector

internal class FilterEventCollector(private val fragment: FilterIssuesFragment) : FlowCollector<FilterIssuesViewModel.FilterEvent> {

    /**
     * Handlers run on whichever coroutine collects the flow, one event at a time, in the order the
     * events are emitted.
     */
    override suspend fun emit(value: FilterIssuesViewModel.FilterEvent) {
        when (value) {
            is FilterIssuesViewModel.FilterEvent.StarSuccessResponse -> fragment.handleStarSuccess(value.filterId, value.isFavourite)
            is FilterIssuesViewModel.FilterEvent.StarFilterFailure -> fragment.handleStarFailure()
            is FilterIssuesViewModel.FilterEvent.RenameSuccessResponse -> fragment.handleFilterRenameSuccess(value.filterName, value.filterId)
            is FilterIssuesViewModel.FilterEvent.DeleteFilterFailureResponse -> fragment.handleDeleteFilterError(value.throwable)
            is FilterIssuesViewModel.FilterEvent.DeleteFilterSuccessResponse -> fragment.handleDeleteFilterSuccess()
        }
    }
}

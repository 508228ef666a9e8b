/*
 * A reusable state transformer that swaps in a new set of responder aris whose alert status is
 * loading, copying every other state field unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

internal class FetchingAlertStatusStateUpdate(
    private val fetchingAlertStatusAriSet: Set<String>
) : (ResponderGlanceState) -> ResponderGlanceState {
    override fun invoke(state: ResponderGlanceState): ResponderGlanceState {
        return state.copy(
            fetchingAlertStatusAriSet = fetchingAlertStatusAriSet
        )
    }
}

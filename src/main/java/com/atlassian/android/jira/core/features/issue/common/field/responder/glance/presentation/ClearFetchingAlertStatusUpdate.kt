package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, clearing the ARIs being polled for status updates.
 */
internal object ClearFetchingAlertStatusUpdate : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * Only the status set is emptied. The acknowledged-status set and the responders keep their
     * values.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(fetchingAlertStatusAriSet = emptySet())
}

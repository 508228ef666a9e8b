package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, replacing the responders and clearing the ARIs being polled for status updates.
 *
 * @param responders Provides the contained responder list.
 */
internal class InitialRespondersUpdate(
    private val responders: List<Responder>
) : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * Unlike RespondersUpdate, the list keeps its given order and is not sorted by name. The
     * status polling set is reset to empty.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(responders = responders, fetchingAlertStatusAriSet = emptySet())
}

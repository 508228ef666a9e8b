package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, appending the given responder to the ARIs being polled for the acknowledged status.
 *
 * @param model Used to acquire the [RespondersGlanceViewModel.addRespondersToFetchingAlertAckStatusSet] method.
 * @param responder The current responder.
 */
internal class AckResponderUpdate(
    private val model: RespondersGlanceViewModel,
    private val responder: Responder
) : (ResponderGlanceState) -> ResponderGlanceState {

    /**
     * Whatever the model returns replaces the previous set outright, with no merge here. The call
     * runs when the update is applied, not when it is constructed.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(fetchingAlertAckStatusAriSet = model.addRespondersToFetchingAlertAckStatusSet(responder))
}

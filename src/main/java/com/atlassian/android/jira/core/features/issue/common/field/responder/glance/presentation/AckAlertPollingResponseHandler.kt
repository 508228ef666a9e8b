/*
 * Applies one successful acknowledge-status poll result. It first reports the acknowledgement
 * through the view model's event tracker, then rebuilds the responder list with the polled flag.
 * In a single state update it also drops this responder from the set of acks still being fetched,
 * and it cancels the polling scope last.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Applies the polled acknowledge status to the matching responder's alert and stops the polling.
 */
internal class AckAlertPollingResponseHandler(
    private val viewModel: RespondersGlanceViewModel,
    private val scope: CoroutineScope,
    private val responder: Responder
) {

    fun handle(response: AckAlertStatusResponse) {
        viewModel.responderEventTracker.trackAckResponderAlert()

        // requireNotNull throws IllegalArgumentException if no state has been set yet; the new
        // list is built from the state read here, before the update below runs.
        val updatedResponders = requireNotNull(viewModel._state.value).responders.map { loadedResponder ->
            val alert = loadedResponder.alert
            if (loadedResponder.ari == responder.ari) {
                // Only the responder whose ari matches the polled one changes. A responder without
                // an alert keeps a null alert, so a response for it leaves the list as it was.
                loadedResponder.copy(alert = alert?.copy(hasAcknowledged = response.success))
            } else {
                loadedResponder
            }
        }
        viewModel._state.update {
            it.copy(
                responders = updatedResponders,
                fetchingAlertAckStatusAriSet = viewModel.removeRespondersFromFetchingAlertAckStatusSet(responder)
            )
        }

        scope.cancel()
    }
}

/*
 * Merges a fetched responders alert into the view state. The responders get refreshed
 * acknowledgement status, the polled ARI set is replaced, and then the fetch is tracked.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.RespondersAlert

/**
 * Handles the responders alert.
 *
 * @throws IllegalArgumentException If the current state is null.
 */
internal fun RespondersGlanceViewModel.handleRespondersAlert(alert: RespondersAlert) {
    val responders = requireNotNull(_state.value).responders
    val fetchingStatusAris = refreshAlertAriSet(alert.data)
    // An empty set means no ARI is left to poll, so polling stops before the new state is written.
    if (fetchingStatusAris.isEmpty()) stopPollingAlertStatusForNewResponder()
    val updatedResponders = refreshResponderAckStatus(responders, alert.data)

    _state.update {
        copy(
            responders = updatedResponders,
            fetchingAlertStatusAriSet = fetchingStatusAris
        )
    }

    responderEventTracker.trackFetchResponderAlerts()
}

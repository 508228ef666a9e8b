package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Reports a failure while polling the acknowledge status of a responder's alert and stops the polling.
 */
internal class AckAlertPollingErrorHandler(
    private val viewModel: RespondersGlanceViewModel,
    private val responder: Responder,
    private val scope: CoroutineScope
) {

    fun handle(e: Throwable) {
        // The error is handed to the view model before cancelling, so it is reported even though
        // the rest of this scope's work then stops.
        viewModel.handleErrorDuringAckAlertPolling(responder, e)
        scope.cancel()
    }
}

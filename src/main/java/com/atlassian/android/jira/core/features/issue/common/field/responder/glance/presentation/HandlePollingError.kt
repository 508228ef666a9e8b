package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

/**
 * Handles any error that occurs during the polling job.
 */
internal fun RespondersGlanceViewModel.handlePollingError(e: Throwable) {
    // Polling is stopped first, before the error itself is handled.
    stopPollingAlertStatusForNewResponder()
    handleErrorDuringAlertStatusPolling(e)
}

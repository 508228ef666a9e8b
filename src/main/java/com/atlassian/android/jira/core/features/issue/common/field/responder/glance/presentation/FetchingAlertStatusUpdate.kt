package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, replacing the ARIs being polled for status updates.
 *
 * @param fetchingAlertStatusAriSet The set of ARIs being polled for status updates.
 */
internal class FetchingAlertStatusUpdate(
    private val fetchingAlertStatusAriSet: Set<String>
) : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * This replaces rather than merges, so ARIs missing from the given set are no longer tracked.
     * The acknowledged-status set is untouched.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(fetchingAlertStatusAriSet = fetchingAlertStatusAriSet)
}

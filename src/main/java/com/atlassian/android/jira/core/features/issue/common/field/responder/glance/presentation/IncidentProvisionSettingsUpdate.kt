package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state with the latest incident provisioning settings.
 *
 * @param settings The latest incident provisioning settings.
 */
internal class IncidentProvisionSettingsUpdate(
    private val settings: IncidentProvisionSettings
) : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * Receiving settings also ends loading, so no LoadingStoppedUpdate is needed afterwards. Only
     * the provisioning state is taken from the settings.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(isLoading = false, alertCreationState = settings.state)
}

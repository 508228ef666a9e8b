package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, signifying contained data is being loaded.
 */
internal object LoadingStartedUpdate : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * This has the same effect as SaveStartedUpdate, so the state cannot tell a load from a save.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(isLoading = true)
}

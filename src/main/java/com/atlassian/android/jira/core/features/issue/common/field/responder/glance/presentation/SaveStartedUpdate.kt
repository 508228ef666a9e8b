package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, signifying new data is being saved.
 */
internal object SaveStartedUpdate : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * This is identical to LoadingStartedUpdate, and only the loading flag is set.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(isLoading = true)
}

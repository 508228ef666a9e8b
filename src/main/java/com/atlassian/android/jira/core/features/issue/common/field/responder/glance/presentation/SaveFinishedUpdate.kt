package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, signifying new data has been saved.
 */
internal object SaveFinishedUpdate : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * This is identical to LoadingStoppedUpdate, and only the loading flag is cleared.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(isLoading = false)
}

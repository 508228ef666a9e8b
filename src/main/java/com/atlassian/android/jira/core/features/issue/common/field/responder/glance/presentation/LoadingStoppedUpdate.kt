package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, signifying contained data has been loaded.
 */
internal object LoadingStoppedUpdate : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * This has the same effect as SaveFinishedUpdate. Only the loading flag changes, and every
     * other field keeps its value.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(isLoading = false)
}

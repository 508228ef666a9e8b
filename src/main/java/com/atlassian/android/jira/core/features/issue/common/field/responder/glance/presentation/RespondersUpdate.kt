package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceViewModel.ResponderGlanceState

/**
 * Updates the view state, replacing the currently loaded [responders].
 *
 * @param responders The full list of current listed responders.
 */
internal class RespondersUpdate(
    private val responders: List<Responder>
) : (ResponderGlanceState) -> ResponderGlanceState {
    /**
     * Sorting here makes the display order independent of the order the list arrives in. sortedBy
     * is stable, so equal names keep their incoming order.
     */
    override fun invoke(state: ResponderGlanceState) =
        state.copy(isLoading = false, responders = responders.sortedBy { it.name })
}

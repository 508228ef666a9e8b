/*
 * Defines what the sprint picker screen talks to: a state stream to render, one-off flows for a
 * chosen sprint and for the scope warning dialog's outcome, and the dialog's two answer callbacks.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface SprintSearchViewModel : SprintSearchApi {
    val stateFlow: StateFlow<SprintSearchState>
    val sprintScopeWarningDialogDismissedEvent: Flow<SprintSearchState.SprintScopeWarningDialogEvent>
    val sprintSelectedEvent: Flow<BasicSprint?>

    fun sprintScopeWarningDialogConfirmed()
    fun sprintScopeWarningDialogCanceled()
}

/*
 * Immutable snapshot of the sprint search screen, plus the events for the sprint scope warning
 * dialog.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintScopeWarning
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

/**
 * Every field has a default, so the no-argument constructor gives the empty starting state, and
 * updates can go through copy with only the changed fields; relevant sprints are split into more
 * and less relevant lists.
 */
data class SprintSearchState(
    val mostRelevantSprints: List<SprintSuggestion> = emptyList(),
    val lessRelevantSprints: List<SprintSuggestion> = emptyList(),
    val showNone: Boolean = false,
    val selectedSprint: BasicSprint? = null,
    val error: Throwable? = null,
    val noSprintsAvailable: Boolean = false,
    val showOnboarding: Boolean = false,
    val loadingResults: Boolean = false,
    val searchText: String = "",
    val isProjectTeamManaged: Boolean = false,
    val projectName: String = "",
    val sprintScopeWarning: SprintScopeWarning? = null,
    val newlySelectedSprint: SprintSuggestion? = null,
    val currentIssueKey: String? = null
) {
    /**
     * Sealed, so a when over these events can cover both cases without an else branch.
     */
    sealed class SprintScopeWarningDialogEvent {
        /**
         * A stateless singleton, since a cancel carries no data.
         */
        object Cancel : SprintScopeWarningDialogEvent()
        /**
         * The sprint is nullable, so a confirmation may carry no sprint.
         */
        data class Confirm(val sprint: BasicSprint?) : SprintScopeWarningDialogEvent()
    }
}

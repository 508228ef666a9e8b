/*
 * Carries the sprint picker's two ranked suggestion lists, most relevant first, plus whether the
 * issue's project is team managed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

data class SprintPickerSuggestions(
    val mostRelevantSprints: List<SprintSuggestion>,
    val lessRelevantSprints: List<SprintSuggestion>,
    val isProjectTeamManaged: Boolean
)

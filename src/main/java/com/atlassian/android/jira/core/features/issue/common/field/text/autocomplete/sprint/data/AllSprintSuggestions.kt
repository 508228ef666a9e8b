package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data

import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

/**
 * Model for all sprint suggestions
 */
data class AllSprintSuggestions(
    val activeSprints: List<SprintSuggestion>,
    val futureSprints: List<SprintSuggestion>
)

/*
 * Converts a REST sprint search response into lists of active and future suggestions. toModel
 * filters both suggestions and allMatches by state key, ignoring case, and turns each kept entry
 * into a SprintSuggestion through toSprint; entries in any other state are dropped.
 */
@file:JvmName("SearchSprintsKt")

package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSuggestion
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSuggestions
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintState
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

internal fun RestSprintSuggestions.toModel(): AllSprintSuggestions {
    val activeSprints = mutableListOf<SprintSuggestion>()
    val futureSprints = mutableListOf<SprintSuggestion>()

    // In each list, suggestions come before allMatches; a sprint found in both appears twice,
    // since nothing removes duplicates.
    activeSprints += this.suggestions.asSequence()
        .filter { it.stateKey.equals(SprintState.Active.state, true) }
        .map { it.toSprint() }.toList()
    activeSprints += this.allMatches.asSequence()
        .filter { it.stateKey.equals(SprintState.Active.state, true) }
        .map { it.toSprint() }.toList()

    futureSprints += this.suggestions.asSequence()
        .filter { it.stateKey.equals(SprintState.Future.state, true) }
        .map { it.toSprint() }.toList()
    futureSprints += this.allMatches.asSequence()
        .filter { it.stateKey.equals(SprintState.Future.state, true) }
        .map { it.toSprint() }.toList()

    return AllSprintSuggestions(activeSprints, futureSprints)
}

/**
 * Fills the Sprint from id, state key and name only, with fixed values for its other arguments; a
 * null projectKeys becomes an empty list.
 */
private fun RestSprintSuggestion.toSprint() =
    SprintSuggestion(
        sprint = Sprint(id, stateKey, name, null, null, -1L, null, false),
        name = name,
        boardName = boardName,
        projectKeys = projectKeys.orEmpty()
    )

/*
 * Declares what a sprint picker calls: set the selected sprint and issue key as context, run a
 * text search, and report the chosen suggestion.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

interface SprintSearchApi {
    fun setCurrentlySelectedSprint(currentlySelectedSprint: BasicSprint?)
    fun setCurrentIssueKey(issueKey: String?)
    fun search(query: String)
    /**
     * The suggestion is nullable, so callers may pass no selection.
     */
    fun onSprintSelected(sprint: SprintSuggestion?)
}

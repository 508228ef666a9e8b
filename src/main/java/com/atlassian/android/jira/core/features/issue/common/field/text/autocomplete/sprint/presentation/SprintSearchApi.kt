package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.jira.feature.project.BasicSprint
import com.atlassian.jira.feature.project.SprintSuggestion

/**
 * Sprint search: context setters, a text query, and handling of the chosen suggestion.
 */
interface SprintSearchApi {
    fun setCurrentlySelectedSprint(currentlySelectedSprint: BasicSprint)
    fun setCurrentIssueKey(issueKey: String)
    fun search(query: String)
    fun onSprintSelected(sprint: SprintSuggestion)
}

package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

interface SprintPickerFieldSearchUseCase {
    /**
     * The sprints for the query, the project's own ones first where the search tells them apart.
     */
    suspend fun execute(query: String, projectKey: String): SprintPickerSuggestions
}

package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

internal interface SprintPickerFieldSearchUseCase {
    /**
     * The result is nullable, so callers must handle a null result.
     */
    suspend fun execute(query: String, projectKey: String): SprintPickerSuggestions?
}

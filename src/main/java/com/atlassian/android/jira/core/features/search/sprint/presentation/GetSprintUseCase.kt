/*
 * Defines a suspending lookup that returns sprint suggestions for a query string.
 */
package com.atlassian.android.jira.core.features.search.sprint.presentation

import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

interface GetSprintUseCase {
    suspend fun execute(query: String): List<SprintSuggestion>
}

package com.atlassian.android.jira.core.features.search.sprint.data

import com.atlassian.jira.feature.project.GetSprintsForProject
import com.atlassian.jira.feature.project.SprintSuggestion
import com.atlassian.jira.feature.project.domain.GetSprintUseCase

class GetSprintForIssueSearchUseCase(
    private val getSprintsForProject: GetSprintsForProject
) : GetSprintUseCase {
    override suspend fun execute(query: String): List<SprintSuggestion> {
        val result = getSprintsForProject.execute(query)
        // Future sprints come before active sprints. No other sprint groups from the result are
        // included.
        return result.futureSprints + result.activeSprints
    }
}

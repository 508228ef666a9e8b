/*
 * Supplies sprint suggestions for issue search by fetching the project's sprints that match the
 * query. Only the future and active lists are returned, with future sprints placed first, followed
 * by active ones.
 */
package com.atlassian.android.jira.core.features.search.sprint.data

import com.atlassian.jira.feature.project.GetSprintsForProject
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.features.search.sprint.presentation.GetSprintUseCase
import javax.inject.Inject

class GetSprintForIssueSearchUseCase @Inject constructor(
    private val getSprintsForProject: GetSprintsForProject
) : GetSprintUseCase {
    override suspend fun execute(query: String): List<SprintSuggestion> {
        val result = getSprintsForProject.execute(query)
        return result.futureSprints + result.activeSprints
    }
}

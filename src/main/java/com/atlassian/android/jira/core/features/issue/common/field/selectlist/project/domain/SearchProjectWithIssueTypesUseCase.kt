/*
 * Chooses where a project search reads from. A non-empty query goes straight to the repository
 * search, while an empty query tries recent projects first.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.domain

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import javax.inject.Inject

/**
 * Searches projects together with their issue types; an empty query prefers recent projects.
 */
class SearchProjectWithIssueTypesUseCase @Inject constructor(
    private val projectIssueRepository: ProjectIssueRepository
) {
    suspend fun searchProjects(query: String): List<Project> =
        if (query.isNotEmpty()) {
            projectIssueRepository.searchProjectWithIssueTypes(query)
        } else {
            // When there are no recent projects, the code falls back to a repository search with
            // the empty query.
            projectIssueRepository.fetchRecentProjectsWithIssueTypes()
                .takeIf { it.isNotEmpty() }
                ?: projectIssueRepository.searchProjectWithIssueTypes(query)
        }
}

/*
 * Implements the recent-projects use case by delegating to fetchRecentBasicProjects on the
 * injected ProjectRepository.
 */
package com.atlassian.android.jira.core.features.search.project

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.android.jira.core.features.search.project.data.fetchRecentBasicProjects
import javax.inject.Inject

class FetchRecentProjectsUseCaseImpl @Inject constructor(
    private val projectRepository: ProjectRepository
) : FetchRecentProjectsUseCase {

    /**
     * Each call goes straight to the repository with nothing cached here, and any exception it
     * throws reaches the caller.
     */
    override suspend fun execute(): List<BasicProject> =
        projectRepository.fetchRecentBasicProjects()
}

/*
 * Fetches a project by id from the repository as a one-shot Single, unwrapping the repository
 * result to its data, which may be null.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.common.internal.data.asData
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import javax.inject.Inject
import rx.Single

class DefaultFetchProject @Inject constructor(val projectRepository: ProjectRepository) : FetchProject {
    override fun execute(projectId: Long): Single<ProjectInfo?> {
        return projectRepository.getProjectById(projectId).asData().toSingle()
    }
}

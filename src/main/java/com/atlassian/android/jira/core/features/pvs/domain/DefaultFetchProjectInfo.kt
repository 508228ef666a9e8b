/*
 * Refreshes a project from the network only, skipping the cache. toCompletable discards the loaded
 * project, leaving callers only the completion or error signal.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import javax.inject.Inject
import rx.Completable

class DefaultFetchProjectInfo @Inject constructor(
    private val projectRepository: ProjectRepository
) : FetchProjectInfo {
    override fun execute(projectId: Long): Completable =
        projectRepository.getProjectById(projectId, ResultSource.NETWORK_ONLY).toCompletable()
}

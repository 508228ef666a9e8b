/*
 * Exposes the repository's update stream for a project id unchanged. The repository already emits
 * Optional, so absent values reach callers as they are and nothing is mapped here.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject
import rx.Observable

class DefaultObserveProjectInfo @Inject constructor(
    private val projectRepository: ProjectRepository
) : ObserveProjectInfo {
    override fun execute(projectId: Long): Observable<Optional<ProjectInfo>> =
        projectRepository.projectUpdates(projectId)
}

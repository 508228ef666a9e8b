/*
 * Chains a repository Completable that records the project as recent into a repository project
 * lookup, by key or by numeric ID, and passes the lookup through asData.
 */
package com.atlassian.android.jira.core.features.project.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.asData
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectRepository
import javax.inject.Inject
import rx.Observable

/**
 * GetProject Use Case
 *
 * Adds the project to the recent projects, then loads its info, from the network only when forced.
 */
internal class GetProjectImpl @Inject constructor(
    private val projectRepository: ProjectRepository
) : GetProject {


    /**
     * andThen subscribes to the lookup only after the recent-project write completes; if that
     * write fails, its error is emitted and no lookup runs. force=true selects NETWORK_ONLY,
     * otherwise CACHE_THEN_NETWORK_IF_EXPIRED.
     */
    override fun execute(key: String, force: Boolean): Observable<ProjectInfo> {
        return projectRepository
            .addProjectToRecent(key)
            .andThen(
                projectRepository.getProjectByKey(key, if (force) ResultSource.NETWORK_ONLY else ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED).asData()
            )
    }

    /**
     * The recent list receives the ID as decimal text through the same call used for keys, so
     * 10001 is recorded as "10001".
     */
    override fun execute(id: Long, force: Boolean): Observable<ProjectInfo> {
        return projectRepository
            .addProjectToRecent(id.toString())
            .andThen(
                projectRepository.getProjectById(id, if (force) ResultSource.NETWORK_ONLY else ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED).asData()
            )
    }
}

/*
 * Serves projects and their issue types by combining a remote and a local data source. The two
 * streaming methods hand a remote loader and a cache reader/writer to flowSource, which picks
 * between them according to the given ResultSource, and streamData turns that choice into a Flow.
 * The cache write lambdas hand remote results to the local data source. The fetch, search and
 * global-component calls go straight to the remote source with no cache involved.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectRemoteDataSource
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import com.atlassian.mobilekit.module.datakit.Expirable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProjectIssueRepositoryImpl @Inject constructor(
    private val remoteDataSource: ProjectRemoteDataSource,
    private val localDataSource: ProjectLocalDataSource
) : ProjectIssueRepository {

    /**
     * The remote loader asks for up to 20 recent projects (or any projects). The cache read wraps
     * the whole local list in Expirable.Found with no timestamp, unlike getProjectResult, which
     * dates its cached entry.
     */
    override fun getProjectsWithIssueTypes(source: ResultSource): Flow<List<Project>> {
        return streamData(
            flowSource(
                source,
                remote = { remoteDataSource.getRecentProjectsOrAny(20) },
                cache = ExpirableFlowSource.Cache(
                    read = { Expirable.Found(localDataSource.getAllProjectsWithIssueTypes()) },
                    write = { localDataSource.writeProjects(it) }
                )
            )
        )
    }

    /**
     * Remote only: results are neither read from nor written to the local cache.
     */
    override suspend fun fetchRecentProjectsWithIssueTypes(): List<Project> =
        remoteDataSource.fetchRecentProjectsWithIssueType()

    override suspend fun searchProjectWithIssueTypes(query: String): List<Project> =
        remoteDataSource.searchProjectsWithIssueTypes(query)

    /**
     * Unwraps getProjectResult, dropping the result type and timestamp, so callers cannot tell
     * cached data from remote data.
     */
    override fun getProject(projectId: Long, source: ResultSource): Flow<Project> =
        getProjectResult(projectId, source).map { it.data }

    /**
     * The remote loader passes the id as a String and tags the result REMOTE. The cache read
     * stamps the entry with its receivedDate millis before asStaleOrFound, and the write stores
     * only the wrapped Project.
     */
    override fun getProjectResult(projectId: Long, source: ResultSource): Flow<ExpirableResult<Project>> {
        return streamData(
            flowSource = flowSource(
                source = source,
                remote = {
                    ExpirableResult(remoteDataSource.getProject(projectId.toString()), ResultType.REMOTE)
                },
                cache = ExpirableFlowSource.Cache(
                    read = {
                        val result = localDataSource.getProjectWithIssueTypes(projectId)
                        ExpirableResult(result, timestamp = result.receivedDate.millis).asStaleOrFound()
                    },
                    write = { value -> localDataSource.writeProject(value.data) }
                )
            )
        )
    }

    override suspend fun isGlobalComponentEnabled(projectIdOrKey: IdOrKey.ProjectIdOrKey): Boolean {
        return remoteDataSource.isGlobalComponentEnabled(projectIdOrKey)
    }
}

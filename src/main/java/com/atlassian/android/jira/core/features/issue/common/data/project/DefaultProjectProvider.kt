/*
 * Serves projects by combining a REST client with a local database through ExpirableDataSource,
 * which chooses between cache and network according to the requested ResultSource. The strategy
 * built from that source is given a Completable that writes network data back to the local store,
 * and ModelConversions turn both remote and local shapes into ExpirableResult app models. The list
 * lookup keeps remote data raw until conversion, while the single-project lookup converts on the
 * network side and uses identity conversions. Both database reads are wrapped in
 * Single.fromCallable, so they run only when subscribed.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.android.jira.core.common.internal.data.expiration.ExpirableDataSource
import com.atlassian.android.jira.core.common.internal.data.expiration.resultSourceStrategy
import com.atlassian.android.jira.core.features.issue.common.data.ProjectProvider
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectTransformer
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectWithIssueTypes
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestProject
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestProjectClient
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestProjectTransformer
import com.atlassian.mobilekit.module.datakit.Expirable

import rx.Completable
import rx.Observable
import rx.Single

/**
 * Default implementation of [ProjectProvider] that loads projects from the backend and the local cache.
 */
class DefaultProjectProvider(
    private val restProjectClient: RestProjectClient,
    private val localDataSource: ProjectLocalDataSource,
    private val dbTransformer: DbProjectTransformer,
    private val restTransformer: RestProjectTransformer
) : ProjectProvider {

    /**
     * Remote results are tagged ResultType.REMOTE explicitly, while cached ones use
     * ExpirableResult's default type.
     */
    override fun getProjectsWithIssueTypes(source: ResultSource): Observable<ExpirableResult<Projects>> {
        val network = restProjectClient.getRecentProjectsOrAny(20, listOf(RestProjectClient.ProjectExpand.ISSUE_TYPES))
        val dbSource = Single
            .fromCallable { localDataSource.getAllProjectsWithIssueTypes() }
            .map { Expirable.Found(it) }

        return ExpirableDataSource(
            network,
            dbSource,
            resultSourceStrategy(source) { remote: List<RestProject> ->
                Completable.fromCallable {
                    // Receives the raw network list and persists its app-model form, built with
                    // the same transformer flag as the emitted result.
                    localDataSource.writeProjects(with(restTransformer) { remote.toAppModel(false) })
                }
            },
            ModelConversions(
                { remote: List<RestProject> ->
                    ExpirableResult(Projects(with(restTransformer) { remote.toAppModel(false) }), ResultType.REMOTE)
                },
                { local: List<DbProjectWithIssueTypes> -> ExpirableResult(Projects(dbTransformer.toAppModel(local))) }
            )
        ).getData()
    }

    /**
     * Delegates with CACHE_THEN_NETWORK_IF_EXPIRED as the source.
     */
    override fun getProject(projectId: Long): Observable<Project> =
        getProject(projectId, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)

    override fun getProject(
        projectId: Long,
        source: ResultSource
    ): Observable<Project> =
        getProjectResult(projectId, source)
            .map { it.data }

    override fun getProjectResult(
        projectId: Long,
        source: ResultSource
    ): Observable<ExpirableResult<Project>> {
        // The network side is converted to Project up front, so the write callback and
        // ModelConversions below both work on ExpirableResult<Project>, the latter as identity.
        val network = restProjectClient.getProject(projectId.toString()).map { with(restTransformer) { it.toAppModel(false) } }.map { ExpirableResult(it) }
        // asStaleOrFound decides how the cached project is labelled, unlike the list path, which
        // always uses Found.
        val dbSource = Single.fromCallable { localDataSource.getProjectWithIssueTypes(projectId) }.map { ExpirableResult(it).asStaleOrFound() }
        return ExpirableDataSource(
            network,
            dbSource,
            resultSourceStrategy(source) { network: ExpirableResult<Project> ->
                Completable.fromCallable { localDataSource.writeProject(network.data) }
            },
            ModelConversions(
                { it },
                { it }
            )
        ).getData()
    }
}

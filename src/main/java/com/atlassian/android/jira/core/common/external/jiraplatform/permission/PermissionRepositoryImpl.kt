/*
 * Serves project, issue and global permission sets as flows that combine a local cache with remote
 * fetches, writing each fetched result back to the cache. Each public member builds a flowSource
 * from a remote lambda, a cache read and a cache write, then streams it. One feature flag picks
 * the remote source for issue permissions and also decides which permission keys are requested:
 * either every project and global key, or a project list filtered by the current user from
 * MyselfProvider. Project and issue cache reads go through readCached, which turns a null row or
 * an EntryNotFound into NotFound.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionLocalDataSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.GiraIssuePermissionRemoteDataSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.IssuePermissionRemoteDataSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.PermissionRemoteDataSource
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.isJsdAgent
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.isSoftwareUser
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GlobalPermission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.Permission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.mobilekit.module.datakit.Expirable as DataKitExpirable

class PermissionRepositoryImpl @Inject constructor(
    private val viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig,
    private val giraIssuePermissionRemoteDataSource: GiraIssuePermissionRemoteDataSource,
    private val restPermissionRemoteDataSource: PermissionRemoteDataSource,
    private val localDataSource: PermissionLocalDataSource,
    private val myselfProvider: MyselfProvider,
) : PermissionRepository {

    /**
     * Always uses the REST source with CACHE_BUT_NETWORK_IF_EXPIRED, whatever the flag, though the
     * flag still shapes the requested keys through getPermissionKeys. Remote results are tagged
     * REMOTE so they can be told apart from LOCAL cache hits.
     */
    override fun getProjectPermissions(projectId: Long, projectType: ProjectType): Flow<ExpirableResult<Permissions>> {
        return flowSource(
            ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED,
            { ExpirableResult(restPermissionRemoteDataSource.getProjectPermissions(projectId, getPermissionKeys(projectType)), ResultType.REMOTE) },
            ExpirableFlowSource.Cache(
                {
                    readCached { localDataSource.getProjectPermissions(projectId) }
                },
                { expirablePermissionData ->
                    localDataSource.writeProjectPermissions(projectId, expirablePermissionData.data.permissions)
                },
            ),
        ).streamData()
    }

    override fun getIssuePermissions(
        issue: Long,
        project: ProjectType,
        source: ResultSource,
    ): Flow<ExpirableResult<Permissions>> {
        val issueId = issue
        val projectType = project
        val resultSource = source
        // The remote source is chosen once, when the flow is built, so a flag change only affects
        // flows created afterwards.
        val remoteSource: IssuePermissionRemoteDataSource = when {
            viewIssueFeatureFlagConfig.useGiraForPermissionsRequestEnabled -> giraIssuePermissionRemoteDataSource
            else -> restPermissionRemoteDataSource
        }

        // Unlike project permissions, the caller's resultSource sets the cache-versus-network
        // policy here.
        return flowSource(
            resultSource,
            { ExpirableResult(remoteSource.getIssuePermissions(issueId, getPermissionKeys(projectType)), ResultType.REMOTE) },
            ExpirableFlowSource.Cache(
                {
                    readCached { localDataSource.getIssuePermissions(issueId) }
                },
                { issuePermission ->
                    localDataSource.writeIssuePermissions(issueId, issuePermission.data.permissions)
                },
            ),
        ).streamData()
    }

    /**
     * The getter builds a fresh flow on every access, so each read of this property starts its own
     * cache and network pipeline.
     */
    override val globalPermissions: Flow<Permissions>
        get() = flowSource(
            ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED,
            {
                // A null remote answer is treated as an error rather than cached, so the flow
                // fails with IllegalStateException.
                restPermissionRemoteDataSource.getGlobalPermissions()
                    ?: throw IllegalStateException("global permissions can't be null")
            },
            ExpirableFlowSource.Cache(
                {
                    // Not wrapped in readCached, so no null or EntryNotFound mapping to NotFound
                    // happens for global permissions.
                    localDataSource.getGlobalPermissions()
                },
                { permission ->
                    localDataSource.writeGlobalPermissions(permission.permissions)
                },
            ),
        ).streamData()

    /**
     * The cached permissions with their freshness; a missing row is NotFound.
     */
    private suspend fun readCached(read: suspend () -> Permissions?): DataKitExpirable<ExpirableResult<Permissions>> =
        try {
            // A present row is tagged LOCAL and passed through asStaleOrFound, which marks it as
            // stale or found. A null read becomes NotFound, so the flow source can fall back to
            // the network.
            read()?.let { ExpirableResult(it, ResultType.LOCAL).asStaleOrFound() } ?: DataKitExpirable.NotFound
        } catch (e: EntryNotFound) {
            // A missing row is reported as NotFound rather than surfacing as an exception,
            // matching the null case above.
            DataKitExpirable.NotFound
        }

    /**
     * Suspends and may hit the network to load the current user. single() throws if the myself
     * flow emits no value or more than one.
     */
    suspend fun getPermissionKeys(projectType: ProjectType): List<Permission> {
        return if (viewIssueFeatureFlagConfig.useGiraForPermissionsRequestEnabled) {
            ALL_PERMISSIONS
        } else {
            val myself: Myself = myselfProvider
                .getMyself(ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED)
                .single()
                .data

            // Agent and dev tools permissions are only requested when the user can hold them for this project type
            ProjectPermission.entries
                .filter { permission ->
                    val serviceDeskEnabledWithAgent = projectType == ProjectType.SERVICE_DESK && myself.isJsdAgent()
                    // Example: for a SOFTWARE project with a software user who is not a service
                    // desk agent, this is true, so SERVICEDESK_AGENT is dropped, while
                    // VIEW_DEV_TOOLS is kept by the checks below.
                    val serviceDeskDisabledOrWithoutAgent = (!serviceDeskEnabledWithAgent)

                    val softwareEnabledWithDevTools = projectType == ProjectType.SOFTWARE && myself.isSoftwareUser()
                    val softwareDisabledOrWithoutDevTools = (!softwareEnabledWithDevTools)

                    val serviceDeskPermissionDisabled = (
                        permission == ProjectPermission.SERVICEDESK_AGENT &&
                            serviceDeskDisabledOrWithoutAgent
                        )

                    val voteAndWatchPermissionDisabled = (
                        permission == ProjectPermission.VIEW_DEV_TOOLS &&
                            softwareDisabledOrWithoutDevTools
                        )

                    // Every project permission other than these two is always kept. All global
                    // permissions are then appended after the filtered project list.
                    !serviceDeskPermissionDisabled && !voteAndWatchPermissionDisabled
                }
                .plus(GlobalPermission.entries)
        }
    }

    companion object {
        /**
         * Built once per class load, with project entries first and global entries after, and used
         * unfiltered whenever the flag is on.
         */
        private val ALL_PERMISSIONS: List<Permission> = ProjectPermission.entries.toList() + GlobalPermission.entries.toList()
    }
}

/*
 * Fetches issue, project or global permissions over REST through a Retrofit-created
 * PermissionRestApi, and converts each response into Permissions with RestPermissionTransformer.
 * The issue and project lookups record an analytics event for both success and failure before they
 * return the result or rethrow the error. The global lookup records nothing.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GlobalPermission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.Permission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject
import retrofit2.Retrofit

class RestPermissionRemoteDataSource @Inject constructor(
    retrofit: Retrofit,
    private val transformer: RestPermissionTransformer,
    private val analytics: JiraUserEventTracker
) : PermissionRemoteDataSource {

    private val restApi = retrofit.create(PermissionRestApi::class.java)

    override suspend fun getIssuePermissions(
        issueId: Long,
        permissions: List<Permission>
    ): Permissions {
        // The call is wrapped in a Result so that the analytics step in also sees both outcomes;
        // getOrThrow then rethrows the exception that nonFatalOrThrow returned.
        return try {
            Result.success(
                transformer.run { restApi.getPermissions(permissions.toRestArguments(), issueId = issueId).toAppModel() }
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }.also {
            analytics.trackFetchIssuePermissions(it.exceptionOrNull())
        }.getOrThrow()
    }

    override suspend fun getProjectPermissions(
        projectId: Long,
        permissions: List<Permission>
    ): Permissions {
        // Same flow as getIssuePermissions, but scoped by projectId and tracked as a
        // project-permission event.
        return try {
            Result.success(
                transformer.run { restApi.getPermissions(permissions.toRestArguments(), projectId = projectId).toAppModel() }
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }.also {
            analytics.trackFetchProjectPermissions(it.exceptionOrNull())
        }.getOrThrow()
    }

    /**
     * Only ADMINISTER is requested, and exceptions propagate directly without any analytics
     * tracking.
     */
    override suspend fun getGlobalPermissions(): Permissions = transformer.run {
        restApi.getGlobalPermissions(
            listOf(GlobalPermission.ADMINISTER).toRestArguments()
        ).toAppModel()
    }

    /**
     * Joins the permission keys with commas, so keys A and B give "A,B".
     */
    private fun List<Permission>.toRestArguments() = joinToString(",") { it.key }
}

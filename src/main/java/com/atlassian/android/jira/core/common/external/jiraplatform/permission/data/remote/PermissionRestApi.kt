package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface PermissionRestApi {

    /**
     * Get permissions for current user
     *
     * @param permissions A comma separated list of global permission keys to consider when checking
     * permissions
     * @param projectId Optional Id of project for which permissions need to be checked against
     * @param projectKey Optional Key of project for which permissions need to be checked against
     * @param issueId Optional Id of issue for which permissions need to be checked against
     * @param issueKey Optional Key of issue for which permissions need to be checked against
     *
     * @return [Rest Json] Map of permissions indicating ,per permission key, if current user have
     * requested permission
     */
    @GET("api/2/mypermissions")
    suspend fun getPermissions(
        @Query("permissions") permissions: String,
        @Query("projectKey") projectKey: String? = null,
        @Query("projectId") projectId: Long? = null,
        @Query("issueKey") issueKey: String? = null,
        @Query("issueId") issueId: Long? = null
    ): RestPermissions

    /**
     * Same endpoint with no project or issue filter, so the comma-separated keys are checked
     * globally.
     */
    @GET("api/2/mypermissions")
    suspend fun getGlobalPermissions(@Query("permissions") permissions: String): RestPermissions
}

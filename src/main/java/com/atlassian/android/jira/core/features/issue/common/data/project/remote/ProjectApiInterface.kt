/*
 * Declares the Retrofit endpoints for Jira's project REST resources: recent projects, project
 * search, a per-project boolean property and a single project lookup. Each call is a suspend
 * function that returns the deserialized body, so request failures reach the caller as exceptions.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestProject
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProjectApiInterface {

    @GET("api/3/project/recent")
    suspend fun fetchRecentProjects(@Query("expand") expand: String = "issueTypes"): List<RestProject>

    /**
     * Both query and expand default to null, so Retrofit leaves them out of the request; by
     * default only maxResults is sent, with a value of 5.
     */
    @GET("api/3/project/search")
    suspend fun searchProjects(
        @Query("query") query: String? = null,
        @Query("maxResults") maxResults: Int? = 5,
        @Query("expand") expand: String? = null
    ): SearchProjectResult

    // Same endpoint as searchProjects, with issue types always expanded.
    @GET("api/3/project/search?expand=issueTypes")
    suspend fun searchProjectsSuspend(@Query("query") query: String? = null): SearchProjectResult

    @GET("api/3/project/{projectIdOrKey}/properties/jira.global.components")
    suspend fun isGlobalComponentEnabled(@Path("projectIdOrKey") projectKeyOrId: String): RestBooleanProjectProperty

    @GET("api/2/project/{projectIdOrKey}")
    suspend fun getProject(@Path("projectIdOrKey") projectIdOrKey: String): RestProject
}

/*
 * Retrofit interface for the three Jira REST calls used when creating a component: reading a
 * project's lead and assignee type, searching users to pick a lead, and posting the new component.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestPickerUsers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RemoteComponentStore {

    @GET("api/2/project/{projectKey}")
    suspend fun getComponentsProjectInfo(@Path("projectKey") projectKey: String): RestComponentsProject

    /**
     * The showAvatar default lets callers pass only the query.
     */
    @GET("api/2/user/picker")
    suspend fun searchComponentLead(
        @Query("query") query: String,
        @Query("showAvatar") showAvatar: Boolean = true
    ): RestPickerUsers

    @POST("api/2/component")
    suspend fun createComponent(@Body request: RestCreateComponentsRequest): RestComponent
}

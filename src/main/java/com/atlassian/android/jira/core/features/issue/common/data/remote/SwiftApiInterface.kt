/*
 * Declares Retrofit calls that post a body of issue ids to internal project endpoints. Each call
 * returns a Completable, which signals only success or error.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Completable

interface SwiftApiInterface {

    @POST("internal/simplified/1.0/projects/{projectId}/issues/delete-parents")
    fun deleteParents(
        @Path("projectId") projectId: Long,
        @Body body: IssueIdsRequest
    ): Completable

    /**
     * Both ids fill the path, and the issues to attach go in the body.
     */
    @POST("internal/simplified/1.0/projects/{projectId}/issues/{parentId}/children")
    fun addChildren(
        @Path("projectId") projectId: Long,
        @Path("parentId") parentId: Long,
        @Body body: IssueIdsRequest
    ): Completable
}

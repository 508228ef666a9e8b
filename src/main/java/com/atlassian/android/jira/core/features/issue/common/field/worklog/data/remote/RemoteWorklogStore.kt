package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssue
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import rx.Completable
import rx.Observable
import rx.Single

/**
 * REST endpoints for logging work.
 */
interface RemoteWorklogStore {

    /**
     * @return the view issue model which contains the time tracking data
     */
    @GET("api/2/issue/{issueId}?fields=timetracking")
    fun getTimeTrackingStream(@Path("issueId") issueId: Long): Observable<RestIssue>

    /**
     * POSTs a worklog and maps to the [WorklogItem] response
     */
    @POST("api/2/issue/{issueId}/worklog")
    fun addWorklogItem(
        @Path("issueId") issueId: Long,
        @Body params: WorklogEditParams
    ): Single<WorklogItem>

    /**
     * PUTs a worklog and maps to the [WorklogItem] response
     */
    @PUT("api/2/issue/{issueId}/worklog/{id}")
    fun updateWorklogItem(
        @Path("issueId") issueId: Long,
        @Path("id") worklogId: Long,
        @Body params: WorklogEditParams
    ): Single<WorklogItem>

    /**
     * Deletes a worklog
     */
    @DELETE("api/2/issue/{issueId}/worklog/{id}")
    fun deleteWorklogItem(
        @Path("issueId") issueId: Long,
        @Path("id") worklogId: Long
    ): Completable
}

package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.ResponderRestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestIssueInput
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.GroupResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Single

/**
 * Endpoints for the v3 issue API. update and updateIssueResponderV3 hit the same PUT path and
 * differ only in the request body type.
 */
internal interface IssueRestV3Api {

    @GET("api/3/groups/picker")
    fun getGroups(@Query("query") query: String): Single<GroupResult>

    @PUT("api/3/issue/{issueId}")
    fun update(
        @Path("issueId") issueId: Long,
        @Body restIssueInput: RestIssueInput
    ): Completable

    @PUT("api/3/issue/{issueId}")
    fun updateIssueResponderV3(
        @Path("issueId") issueId: Long,
        @Body responderRestIssueInput: ResponderRestIssueInput
    ): Completable
}

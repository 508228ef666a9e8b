/*
 * Retrofit interface for the status endpoints: one returns every status as a flat list, the other
 * a project's statuses grouped per issue type.
 */
package com.atlassian.android.jira.core.features.search.status.data.remote

import com.atlassian.android.jira.core.features.search.status.data.RestIssueTypeWithStatuses
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.remote.RestStatus
import retrofit2.http.GET
import retrofit2.http.Path
import rx.Single

interface RemoteStatusSearchStore {

    @GET("api/3/status")
    fun getAllStatuses(): Single<List<RestStatus>>

    @GET("api/3/project/{projectKey}/statuses")
    fun getStatuses(@Path("projectKey") projectKey: String): Single<List<RestIssueTypeWithStatuses>>
}

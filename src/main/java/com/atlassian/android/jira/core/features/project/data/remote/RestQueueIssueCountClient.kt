/*
 * Declares a Retrofit call that fetches one queue of a project, returned as an RxJava Single.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import retrofit2.http.GET
import retrofit2.http.Path

import rx.Single

interface RestQueueIssueCountClient {

    /**
     * The fixed query includeCount=true makes every call request the issue count.
     */
    @GET("servicedeskapi/servicedesk/{projectKey}/queue/{queueId}?includeCount=true")
    fun getQueueIssueCount(@Path("projectKey") projectKey: String, @Path("queueId") queueId: Long ): Single<RestQueueIssueCount>
}

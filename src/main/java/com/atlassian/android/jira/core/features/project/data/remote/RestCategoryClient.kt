package com.atlassian.android.jira.core.features.project.data.remote

import retrofit2.http.GET
import retrofit2.http.Path

import rx.Single

/**
 * Retrofit interface for the JIRA Service Desk queue categories REST API
 */
interface RestCategoryClient {

    /**
     * Fetches the queue categories of a service desk project.
     *
     * @param projectKey jira project key we wish to retrieve the category list for
     */
    @GET("servicedesk/1/servicedesk/{projectKey}/queues/categories")
    fun getCategories(@Path("projectKey") projectKey: String): Single<RestCategories>
}

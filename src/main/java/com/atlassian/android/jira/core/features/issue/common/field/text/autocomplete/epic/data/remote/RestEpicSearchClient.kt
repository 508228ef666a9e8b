/*
 * Declares the Retrofit endpoint that searches epics by text within one project and returns the
 * matches as an RxJava Single.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote

import retrofit2.http.GET
import retrofit2.http.Query
import rx.Single

interface RestEpicSearchClient {

    @GET("greenhopper/1.0/epics")
    fun searchEpics(
        @Query("query") query: String,
        @Query("projectKey") projectKey: String,
        @Query("hideDone") hideDone: Boolean = true,
        @Query("maxResults") maxResults: Int = 100
    ): Single<RestEpicSuggestions>
}

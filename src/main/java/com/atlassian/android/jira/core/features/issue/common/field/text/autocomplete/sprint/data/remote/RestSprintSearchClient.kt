/*
 * Declares a Retrofit endpoint that searches the sprint picker by text and optional project key,
 * emitting one suggestions result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote

import retrofit2.http.GET
import retrofit2.http.Query
import rx.Single

interface RestSprintSearchClient {

    /**
     * Retrofit leaves a null projectKey out of the query string.
     */
    @GET("greenhopper/1.0/sprint/picker")
    fun searchSprints(@Query("query") query: String, @Query("projectKey") projectKey: String? = null): Single<RestSprintSuggestions>
}

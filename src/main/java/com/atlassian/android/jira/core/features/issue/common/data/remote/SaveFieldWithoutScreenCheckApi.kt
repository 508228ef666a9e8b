/*
 * Retrofit endpoint that posts a single-field edit to the issue action page with the header
 * X-Atlassian-Token: no-check. Every map entry becomes its own query parameter alongside the fixed
 * ones, and the call returns no body.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Suppress("REDUNDANT_PUBLIC_MODIFIER")
public interface SaveFieldWithoutScreenCheckApi {
    @Headers("X-Atlassian-Token: no-check")
    @POST("secure/AjaxIssueAction.jspa")
    public suspend fun saveFieldWithoutScreenCheck(
        @QueryMap fieldKeyToValue: Map<String, String>,
        @Query("decorator") decorator: String,
        @Query("issueId") issueId: String,
        @Query("skipScreenCheck") skipScreenCheck: Boolean,
        @Query("singleFieldEdit") singleFieldEdit: Boolean
    )
}

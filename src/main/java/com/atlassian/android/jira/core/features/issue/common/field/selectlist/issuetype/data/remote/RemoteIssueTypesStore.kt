/*
 * Declares the Retrofit endpoint that fetches all issue types as raw REST objects.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType
import retrofit2.http.GET
import rx.Single

/**
 * API 3 GET all issue types
 */
interface RemoteIssueTypesStore {

    /**
     * The relative path is resolved against the base URL of the Retrofit instance.
     */
    @GET("api/3/issuetype")
    fun getAllIssueTypes(): Single<List<RestIssueType>>
}

/*
 * Declares the Retrofit GET call to the label suggest endpoint, sending the search text as the
 * query parameter and parsing the reply.
 */
package com.atlassian.android.jira.core.features.search.label.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.RestLabelSearchResult
import retrofit2.http.GET
import retrofit2.http.Query

interface RemoteLabelSearchStore {

    @GET("api/1.0/labels/suggest")
    suspend fun search(@Query("query") query: String): RestLabelSearchResult
}

/*
 * Retrofit interface that sends a GET to api/3/resolution and returns the parsed list as one
 * Single.
 */
package com.atlassian.android.jira.core.features.search.resolution.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution.data.remote.Resolution
import retrofit2.http.GET
import rx.Single

interface RemoteResolutionStore {

    @GET("api/3/resolution")
    fun getResolutions(): Single<List<Resolution>>
}

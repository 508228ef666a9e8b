/*
 * Declares the Retrofit endpoints for a project's version list, a single version's detail and a
 * version search. Each returns an RxJava 1 Single and asks for the issuesstatus expansion.
 */
package com.atlassian.android.jira.core.features.releases.data

import com.atlassian.android.jira.core.features.releases.data.remote.RestReleaseVersions
import com.atlassian.android.jira.core.features.releases.data.remote.RestVersion
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single

interface ReleasesRestApi {
    /**
     * Results are sorted by sequence in descending order. The startAt and maxResults parameters
     * are nullable; Retrofit leaves a null query parameter out of the URL.
     */
    @GET("api/3/project/{projectIdOrKey}/version?expand=issuesstatus&orderBy=-sequence")
    fun getProjectVersions(
        @Path("projectIdOrKey") projectIdOrKey: String,
        @Query("startAt") startAt: Int?,
        @Query("maxResults") maxResults: Int?,
        @Query("status") status: String
    ): Single<RestReleaseVersions>

    @GET("api/3/version/{versionId}?expand=issuesstatus")
    fun getVersionDetail(@Path("versionId") versionId: String): Single<RestVersion>

    /**
     * This uses the same path as the listing, but without ordering or paging; the filtering is
     * done by the status and query parameters.
     */
    @GET("api/3/project/{projectIdOrKey}/version?expand=issuesstatus")
    fun searchVersion(
        @Path("projectIdOrKey") projectIdOrKey: String,
        @Query("status") status: String,
        @Query("query") query: String
    ): Single<RestReleaseVersions>
}

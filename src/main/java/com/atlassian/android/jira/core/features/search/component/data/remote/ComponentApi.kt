/*
 * Retrofit endpoint that fetches a project's components, with the id or key substituted into the
 * path.
 */
package com.atlassian.android.jira.core.features.search.component.data.remote

import retrofit2.http.GET
import retrofit2.http.Path

internal interface ComponentApi {

    @GET("api/3/project/{projectIdOrKey}/components")
    suspend fun getComponents(
        @Path("projectIdOrKey") projectIdOrKey: String,
    ): List<RestComponent>
}

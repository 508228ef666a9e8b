/*
 * Retrofit endpoints for the version REST API: POST creates a version from a
 * RestCreateVersionRequest body, and PUT replaces the fields of an existing version, each emitting
 * the server's RestVersion once.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestVersion

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import rx.Single

interface RemoteVersionStore {
    @POST("api/3/version")
    fun createVersion(@Body versionCreateRequest: RestCreateVersionRequest): Single<RestVersion>

    @PUT(" api/3/version/{id}")
    fun updateVersion(
        @Path("id") versionId: Long,
        @Body versionUpdateRequest: RestUpdateVersionRequest
    ): Single<RestVersion>
}

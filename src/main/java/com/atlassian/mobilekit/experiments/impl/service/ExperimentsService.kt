/*
 * Declares Retrofit suspend calls to the flags API, each taking caller-supplied headers and
 * returning the raw response with an untyped body.
 */
package com.atlassian.mobilekit.experiments.impl.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface ExperimentsService {

    /**
     * The targetApp argument fills the {targetApp} path segment.
     */
    @GET("/flags/api/v2/frontend/clientSdkKey/{targetApp}")
    suspend fun fetchClientSdk(
        @HeaderMap headers: Map<String, String>,
        @Path("targetApp") targetApp: String
    ): Response<Any>

    @POST("/flags/api/v2/frontend/experimentValues")
    suspend fun fetchExperimentValues(
        @HeaderMap headers: Map<String, String>,
        @Body body: ExperimentValuesRequest
    ): Response<Any>
}

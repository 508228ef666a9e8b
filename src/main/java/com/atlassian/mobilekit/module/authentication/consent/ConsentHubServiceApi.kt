package com.atlassian.mobilekit.module.authentication.consent

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/** The consent service of one identity environment. */
interface ConsentHubServiceApi {

    /** The consent form of the account whose [authenticationHeaders] are sent. */
    @GET("consent/form-configuration")
    suspend fun getFormConfig(
        @HeaderMap authenticationHeaders: Map<String, String>,
    ): Response<Result<GetConsentFormConfigResult>>

    fun interface Factory {
        fun create(env: AuthEnvironment): ConsentHubServiceApi
    }
}

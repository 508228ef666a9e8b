package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The signup service that activates products on a new site. The answer's body is read as raw
 * JSON, as its shape depends on the provisioning service that handles the site. The path is not
 * given by the code that calls it.
 */
interface BxpSignupServiceApi {

    @POST("signup/v1/activate-product")
    suspend fun activateProduct(
        @HeaderMap authenticationHeaders: Map<String, String>,
        @Body body: ActivateProductRequestDto,
    ): Response<Result<JsonElement>>

    /** Gives the service of an environment. */
    interface Factory {
        fun create(environment: AuthEnvironment): BxpSignupServiceApi
    }
}

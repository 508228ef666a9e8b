package com.atlassian.mobilekit.module.authentication.consent

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Provider
import retrofit2.Retrofit

/** Makes the consent service of an environment from that environment's Retrofit. */
class ConsentHubServiceApiFactory internal constructor(
    private val retrofits: Map<AuthEnvironment, Provider<Retrofit>>,
) : ConsentHubServiceApi.Factory {

    /** Throws when the app has no domain for [env]. */
    override fun create(env: AuthEnvironment): ConsentHubServiceApi {
        val retrofit = requireNotNull(retrofits[env]) { "No consent service for env: $env" }
        return retrofit.get().create(ConsentHubServiceApi::class.java)
    }
}

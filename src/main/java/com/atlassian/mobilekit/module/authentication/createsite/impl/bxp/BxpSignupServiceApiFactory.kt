/*
 * Builds a BxpSignupServiceApi for a given auth environment by looking up that environment's
 * Retrofit provider and letting Retrofit generate the interface implementation.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import javax.inject.Provider
import retrofit2.Retrofit

class BxpSignupServiceApiFactory(
    private val retrofit: Map<AuthEnvironment, Provider<Retrofit>>,
) : BxpSignupServiceApi.Factory {
    override fun create(environment: AuthEnvironment): BxpSignupServiceApi {
        // An environment with no entry in the map fails here with IllegalArgumentException naming
        // the environment.
        val provider = requireNotNull(retrofit[environment]) {
            "No retrofit instance available for env: $environment"
        }
        // The provider is resolved on each call, so every create gets whatever Retrofit instance
        // the provider supplies at that moment.
        return provider.get().create(BxpSignupServiceApi::class.java)
    }
}

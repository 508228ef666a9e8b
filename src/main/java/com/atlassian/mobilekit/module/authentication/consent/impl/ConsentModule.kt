/*
 * Sets up the Dagger graph for the consent HTTP stack. It builds one OkHttpClient that follows
 * HTTP and HTTPS redirects. It puts three Retrofit instances into a map keyed by AuthEnvironment
 * (PROD, DEV, STG), and each one takes its base URL from the matching AuthConfig domain. It also
 * binds the consent service factory and the form-configuration use case to their interfaces.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApiFactory
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration
import com.atlassian.mobilekit.module.authentication.rest.IdResponseBodyConverterFactory
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
open class ConsentModule {

    /**
     * The method has no scope annotation, so Dagger builds a new client wherever one is injected.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .build()
    }

    /**
     * The EnvironmentKey value is the map key, so each environment contributes exactly one
     * Retrofit entry.
     */
    @Provides
    @IntoMap
    @EnvironmentKey(AuthEnvironment.PROD)
    fun provideProdRetrofit(client: OkHttpClient, authConfig: AuthConfig): Retrofit {
        return newRetrofit(client, authConfig, AuthEnvironment.PROD)
    }

    @Provides
    @IntoMap
    @EnvironmentKey(AuthEnvironment.DEV)
    fun provideDevRetrofit(client: OkHttpClient, authConfig: AuthConfig): Retrofit {
        return newRetrofit(client, authConfig, AuthEnvironment.DEV)
    }

    @Provides
    @IntoMap
    @EnvironmentKey(AuthEnvironment.STG)
    fun provideStgRetrofit(client: OkHttpClient, authConfig: AuthConfig): Retrofit {
        return newRetrofit(client, authConfig, AuthEnvironment.STG)
    }

    private fun newRetrofit(client: OkHttpClient, authConfig: AuthConfig, env: AuthEnvironment): Retrofit {
        // Only the first domain whose authEnvironment matches is used, and any later duplicates
        // are ignored.
        val domain = authConfig.domains.firstOrNull { it.authEnvironment == env }
        // A missing entry fails here with IllegalArgumentException, at the point Dagger provides
        // that environment's Retrofit.
        requireNotNull(domain) { "No domain entry found for env: $env" }
        return Retrofit.Builder()
                .client(client)
                .baseUrl(domain.apiPrivateHost)
                .addConverterFactory(IdResponseBodyConverterFactory())
                .build()
    }

    @Provides
    fun provideConsentHubServiceApiFactory(factory: ConsentHubServiceApiFactory): ConsentHubServiceApi.Factory = factory

    /**
     * Callers depending on GetConsentFormConfiguration receive GetConsentFormConfigurationImpl
     * through this binding.
     */
    @Provides
    fun provideGetConsentFormConfiguration(impl: GetConsentFormConfigurationImpl): GetConsentFormConfiguration = impl

}

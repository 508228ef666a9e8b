/*
 * Builds the remote service from a config and a headers provider. createService gives
 * EngagementRetrofitService a Retrofit builder already set up with a Gson converter and an HTTP
 * client. That client comes from HttpClientProviderImpl's base builder, with an interceptor that
 * applies the provider's headers in REPLACE mode. The builder is handed over unbuilt and no base
 * URL is set on it here.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import com.atlassian.mobilekit.module.engagekit.remote.retrofit.EngagementRetrofitService
import com.atlassian.mobilekit.networking.http.HttpClientProviderImpl
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderInterceptor
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod
import com.atlassian.mobilekit.restkit.HeadersProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class EngagementRemoteServiceFactory {

    public companion object {
        public fun createService(
            config: EngagementRemoteServiceConfig,
            headersProvider: HeadersProvider
        ): EngagementPlatformRemoteService =
            EngagementRetrofitService(config, retrofitBuilder(headersProvider))

        /**
         * Each createService call creates a new builder and a new HTTP client; nothing is shared
         * between services.
         */
        private fun retrofitBuilder(headersProvider: HeadersProvider): Retrofit.Builder =
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(
                    HttpClientProviderImpl()
                        .getHttpClientBaseBuilder()
                        .addInterceptor(HeadersProviderInterceptor(headersProvider, HeadersProviderMethod.REPLACE))
                        .build()
                )
    }
}

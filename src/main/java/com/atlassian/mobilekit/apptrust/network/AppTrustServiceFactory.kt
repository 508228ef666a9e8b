/*
 * Builds an AppTrustService around a Retrofit implementation of AppTrustServiceApi for the given
 * base URL. JSON is handled by Gson, and each call gets a new OkHttp client.
 */
package com.atlassian.mobilekit.apptrust.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppTrustServiceFactory(
    private val builder: Retrofit.Builder
) {

    fun createService(baseUrl: String, enableLogging: Boolean) =
        AppTrustService(createRetrofitBuilder(baseUrl, enableLogging))

    private fun createRetrofitBuilder(baseUrl: String, enableLogging: Boolean): AppTrustServiceApi {
        val okHttpBuilder = OkHttpClient.Builder()
        if (enableLogging) {
            // BODY level logs full request and response bodies, including integrity tokens, so the
            // interceptor is added only when enableLogging is true.
            okHttpBuilder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        // The injected builder instance is reused and configured again on every call.
        return builder
            .addConverterFactory(GsonConverterFactory.create())
            .callFactory(okHttpBuilder.build())
            .baseUrl(baseUrl)
            .build()
            .create(AppTrustServiceApi::class.java)
    }
}

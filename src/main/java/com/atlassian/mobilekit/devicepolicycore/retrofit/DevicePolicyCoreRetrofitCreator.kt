/*
 * Builds the Retrofit client for AtlassianPolicyApi. It uses an OkHttp client that sets headers
 * from the given HeadersProvider on each request, can log full traffic, converts JSON with Gson
 * and resolves paths against baseUrl.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderInterceptor
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod
import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DevicePolicyCoreRetrofitCreator {
    fun create(enableLogging: Boolean, headersProvider: HeadersProvider, baseUrl: String): AtlassianPolicyApi {
        val okhttpBuilder = okHttpBuilder().apply {
            addInterceptor(
                HeadersProviderInterceptor(headersProvider, HeadersProviderMethod.SET)
            )

            // BODY level logs whole request and response bodies, so it is only added when
            // enableLogging is true.
            if (enableLogging) addInterceptor(
				HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }

        // Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .callFactory(okhttpBuilder.build())
                .baseUrl(baseUrl)
                .build()
                .create(AtlassianPolicyApi::class.java)
    }

    private fun okHttpBuilder() = OkHttpClient.Builder()
}

/*
 * Builds the Retrofit client for the flags service: it picks a base URL, attaches the shared JSON
 * converter, and adds interceptors to an OkHttp builder. Debuggable apps log full request and
 * response bodies through the module logger, and every request gets the API key header.
 */
@file:JvmName("DynamicConfigApiClientKt")

package com.atlassian.mobilekit.dynamicconfig.impl.data

import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import com.atlassian.mobilekit.dynamicconfig.DynamicConfigEnvironment
import com.atlassian.mobilekit.dynamicconfig.impl.DynamicConfigLogger
import com.atlassian.mobilekit.dynamicconfig.impl.json
import com.atlassian.mobilekit.module.featureflags.network.FLAGS_URL_SETTING
import com.atlassian.mobilekit.networking.http.HttpClientProviderCreator
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal fun buildDynamicConfigApi(
    apiKey: String,
    environment: DynamicConfigEnvironment,
    appContext: Context,
): DynamicConfigApi {
    // A value in the system property overrides the environment's URL.
    val baseUrl = System.getProperty(FLAGS_URL_SETTING) ?: when (environment) {
        DynamicConfigEnvironment.PROD -> "https://api.atlassian.com/flags/"
        DynamicConfigEnvironment.STG -> "https://api.stg.atlassian.com/flags/"
        DynamicConfigEnvironment.DEV -> "https://api.dev.atlassian.com/flags/"
    }

    val retrofitJson = json.asConverterFactory("application/json".toMediaType())
    val okhttpBuilder =  HttpClientProviderCreator.HttpClientProvider().getHttpClientBaseBuilder()
    // The logging interceptor is added before the header interceptor, so the requests it logs do
    // not yet carry the x-api-key header.
    if(isInDebugMode(appContext)) {
        val httpLoggingInterceptor = HttpLoggingInterceptor { DynamicConfigLogger.d(it) }
        okhttpBuilder.addInterceptor(httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY))
    }
    okhttpBuilder.addInterceptor(Interceptor { chain ->
        val request = chain.request().newBuilder().apply {
            // addHeader appends, so a header of the same name already on the request is kept
            // alongside this one.
            headers(apiKey).forEach { addHeader(it.key, it.value) }
        }.build()

        chain.proceed(request)
    })
    // Retrofit rejects a base URL whose path does not end in "/", so an override through the
    // system property must end in "/" as the built-in URLs do.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(retrofitJson)
        .callFactory(okhttpBuilder.build())
        .build()
        .create(DynamicConfigApi::class.java)
}

private fun isInDebugMode(context: Context): Boolean {
    return (context.applicationInfo.flags and FLAG_DEBUGGABLE) != 0
}

private fun headers(apiKey: String): Map<String, String> = buildMap {
    put("x-api-key", apiKey)
}

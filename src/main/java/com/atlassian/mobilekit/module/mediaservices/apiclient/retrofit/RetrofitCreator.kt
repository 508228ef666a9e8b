/*
 * Builds one shared Retrofit instance at construction and creates service interfaces from it. Its
 * OkHttp client runs the media interceptor, then header logging, then a progress network
 * interceptor. Requests target a placeholder base URL that MediaInterceptor later replaces with
 * the authenticated one.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.FileRejectionErrorDeserializer
import com.atlassian.mobilekit.module.mediaservices.apiclient.upload.UploadRejectionError
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitCreator internal constructor(
    private val mediaInterceptor: MediaInterceptor,
    private val progressSupport: ProgressSupport,
    private val loggingInterceptorCreator: LoggingInterceptorCreator,
) {
    /**
     * Built in a property initialiser, which runs after the constructor parameters are assigned,
     * so the interceptors and progress support are available.
     */
    private val retrofit = createRetrofit()

    fun <T> create(retrofitInterface: Class<T>): T {
        return retrofit.create(retrofitInterface)
    }

    private fun createRetrofit(): Retrofit {
        val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(OK_HTTP_TIMEOUT, TimeUnit.SECONDS)
            // Application interceptors run in the order added, so logging sees the rewritten URL
            // and auth headers.
            addInterceptor(mediaInterceptor)
            addInterceptor(loggingInterceptorCreator.create())
            addNetworkInterceptor(progressSupport.interceptor)
        }.build()

        val gson = GsonBuilder()
            .registerTypeAdapter(
                UploadRejectionError::class.java,
                FileRejectionErrorDeserializer(),
            )
            .create()

        // The progress converter factory is added before Gson, so Retrofit asks it first for each
        // type and uses the first factory that accepts.
        return Retrofit.Builder()
            .baseUrl(DUMMY_BASE_URL)
            .client(httpClient)
            .addConverterFactory(progressSupport.converterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    companion object {
        /**
         * Seconds, applied to connect, write and read timeouts separately.
         */
        const val OK_HTTP_TIMEOUT = 60L
        const val DUMMY_BASE_URL = "https://dummy.com/"
    }
}

/*
 * Adds a writable provider on top of ReadableHttpClientProvider and holds one shared base
 * OkHttpClient.
 */
package com.atlassian.mobilekit.networking.http

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

interface HttpClientProvider: ReadableHttpClientProvider {

    companion object {
        /**
         * Built once, with 30-second read and write timeouts; HttpClientProviderImpl derives its
         * default builder from it.
         */
        internal val globalDefaultHttpClient = initGlobalDefaultClient()
        private fun initGlobalDefaultClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
            return builder.readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build()
        }
    }
}

/*
 * Builds an OkHttp logging interceptor that sends request and response header lines to Sawyer's
 * unsafe verbose log under one fixed tag, with the Authorization header value redacted.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptorCreator {

    fun create(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor { message: String ->
            Sawyer.unsafe.v(
                tag = TAG,
                message = message,
            )
        }
        // HEADERS logs request and response lines with their headers, but not bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // Keep the auth token out of the header log.
        loggingInterceptor.redactHeader("Authorization")
        return loggingInterceptor
    }

    companion object {
        const val TAG = "MediaLoggingInterceptor"
    }
}

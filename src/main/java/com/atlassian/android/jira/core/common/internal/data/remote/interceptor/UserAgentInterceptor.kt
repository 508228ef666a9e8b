package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the app's user agent, in place of the HTTP client's own.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}

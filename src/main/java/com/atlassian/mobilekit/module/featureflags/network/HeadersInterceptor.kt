/*
 * Rebuilds each request with the given headers before passing it down the OkHttp chain.
 */
package com.atlassian.mobilekit.module.featureflags.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the same headers to every request.
 */
internal class HeadersInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // header() replaces any value already set under that name, so the map's value wins.
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        return chain.proceed(request)
    }
}

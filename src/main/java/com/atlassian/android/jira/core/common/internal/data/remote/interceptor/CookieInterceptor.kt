/*
 * Sets a Cookie header on each request passing through the OkHttp chain.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(private val cookie: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The supplier is called per request, so cookie changes take effect at once; header()
        // replaces any existing Cookie value.
        val request = chain.request()
            .newBuilder()
            .header("Cookie", cookie())
            .build()

        return chain.proceed(request)
    }
}

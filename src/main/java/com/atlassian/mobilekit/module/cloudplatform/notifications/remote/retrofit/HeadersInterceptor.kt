/*
 * Adds a fixed Accept-Language header and the provider's headers to every outgoing request before
 * passing it down the OkHttp chain.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.restkit.HeadersProvider
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadersInterceptor(private val headersProvider: HeadersProvider) : Interceptor {

    /**
     * The locale is read once, when the interceptor is built, so later locale changes do not
     * appear.
     */
    private val defaultHeaders = mapOf(
        "Accept-Language" to Locale.getDefault().toLanguageTag()
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            addNotificationsHeaders(
                chain.request().newBuilder()
            ).build()
        )
    }

    private fun addNotificationsHeaders(builder: Request.Builder): Request.Builder {
        // On a key clash the provider's entry wins in the merged map. addHeader then appends
        // rather than replacing a header already on the request.
        return (defaultHeaders + headersProvider.getHeaders()).onEach { header: Map.Entry<String, String> ->
            builder.addHeader(header.key, header.value)
        }.let { builder }
    }
}

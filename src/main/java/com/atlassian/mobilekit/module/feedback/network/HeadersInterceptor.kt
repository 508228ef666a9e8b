/*
 * OkHttp interceptor that copies each header from a HeadersProvider onto every outgoing request
 * before passing it down the chain. getHeaders is called again for each request, so a changed
 * header value applies from the next call onward.
 */
package com.atlassian.mobilekit.module.feedback.network

import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class HeadersInterceptor(private val headersProvider: HeadersProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addCustomHeaders(chain.request().newBuilder()).build())
    }

    private fun addCustomHeaders(builder: Request.Builder): Request.Builder {
        // addHeader appends rather than replaces, so a key that is already on the request ends up
        // carrying both values.
        headersProvider.getHeaders().forEach { (headerKey, headerValue) ->
            builder.addHeader(headerKey, headerValue)
        }

        return builder
    }
}

package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the account's authentication headers to every request, and the client id when one is
 * given.
 */
internal class HeadersInterceptor(
    private val headers: Map<String, String>,
    private val clientId: String? = null,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        clientId?.let { builder.header(CLIENT_ID_HEADER, it) }
        return chain.proceed(builder.build())
    }

    companion object {
        const val CLIENT_ID_HEADER = "X-Client-Id"
    }
}

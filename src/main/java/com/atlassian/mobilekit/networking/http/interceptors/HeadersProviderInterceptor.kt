/*
 * OkHttp interceptor that adds headers from a HeadersProvider to each outgoing request, then
 * forwards the request down the chain. If the URL port is outside 1..65535, the request is not
 * sent: an error is logged and a locally built 400 response is returned. A NoSuchElementException
 * thrown while the headers are built or the chain proceeds also yields that 400 response.
 */
package com.atlassian.mobilekit.networking.http.interceptors

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod.ADD
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod.REPLACE
import com.atlassian.mobilekit.networking.http.interceptors.HeadersProviderMethod.SET
import com.atlassian.mobilekit.restkit.HeadersProvider
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class HeadersProviderInterceptor(
    private val headersProvider: HeadersProvider,
    private val method: HeadersProviderMethod
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val portToUse = chain.request().url.port
            if (portToUse !in eligiblePortRange) {
                val message = "URL: ${chain.request().url} Port: $portToUse is out of range ME-1652"
                Sawyer.safe.e(TAG, IllegalArgumentException(message), message)
                return recoverResponseFor(
                    chain.request(),
                    "Recover from 'IllegalArgumentException: port is out of range':$portToUse"
                )
            }

            val newRequest = chain.request().newBuilder().apply {
                // ADD keeps existing headers of the same name and appends to them. SET drops
                // existing values for each provided name. REPLACE discards every original header.
                when (method) {
                    ADD -> headersProvider.getHeaders().forEach { (name, value) -> this.addHeader(name, value) }
                    SET -> headersProvider.getHeaders().forEach { (name, value) -> this.header(name, value) }
                    REPLACE -> this.headers(headersProvider.getHeaders().toHeaders())
                }
            }.build()
            return chain.proceed(newRequest)
        } catch (e: NoSuchElementException) {
            return recoverResponseFor(chain.request(), "Recover from 'NoSuchElementException'")
        }
    }

    /**
     * Builds a 400 response with no body set, tied to the original request, so the caller gets a
     * failed response instead of an exception.
     */
    fun recoverResponseFor(request: Request, message: String): Response {
        return Response.Builder()
            .code(400)
            .message(message)
            .request(request)
            .protocol(Protocol.HTTP_2)
            .build()
    }

    companion object {
        private val eligiblePortRange = 1..65_535
        private const val TAG = "HeadersProviderInterceptor"
    }
}

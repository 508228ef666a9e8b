/*
 * OkHttp interceptor that copies every header from the HeadersProvider onto each outgoing request
 * and then continues the chain with the rebuilt request.
 */
package com.atlassian.android.jira.core.features.notification.util

import com.atlassian.mobilekit.restkit.HeadersProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation

import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class HeadersProviderInterceptor(
    private val headersProvider: HeadersProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request()
            .newBuilder()
            .apply {
                // addHeader appends, so a name already on the request ends up with two values
                // rather than being replaced.
                headersProvider.getHeaders().forEach { (key, value) ->
                    addHeader(key, value)
                }
            }
        // The request is built through New Relic's OkHttp3Instrumentation helper instead of
        // calling build() directly.
        return chain.proceed(OkHttp3Instrumentation.build(builder))
    }
}

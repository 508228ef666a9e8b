/*
 * Reports a 404 reply to a DELETE as success by rewriting its status to 200; every other response
 * passes through untouched.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class DeleteResponseInterceptor : Interceptor {
    companion object {
        private const val DELETE = "DELETE"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        return if (DELETE == request.method && response.code == 404) {
            // Only the status code changes; body and headers stay as the server sent them.
            response.newBuilder().code(200).build()
        } else {
            response
        }
    }
}

package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Opts the requests into the experimental development information API, as the other experimental
 * GraphQL calls of the app do through the X-ExperimentalApi header.
 */
class ExperimentalDevelopmentInformationInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("X-ExperimentalApi", "DevelopmentInformation")
            .build()
        return chain.proceed(request)
    }
}

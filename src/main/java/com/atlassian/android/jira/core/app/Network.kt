/*
 * Builds one shared OkHttp client for the whole process, created lazily on first request and
 * reused afterwards. The client wraps calls with a crash interceptor and a user agent taken from
 * the application, with read and write timeouts of 30 seconds each.
 */
package com.atlassian.android.jira.core.app

import android.app.Application
import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.CrashWrapperInterceptor
import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.UserAgentInterceptor
import com.atlassian.jira.infrastructure.utility.getUserAgent
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object Network {
    private const val readTimeoutSec = 30L
    private const val writeTimeoutSec = 30L

    private var okHttpClient: OkHttpClient? = null

    fun getOkHttpClient(application: Application): OkHttpClient {
        // The lock makes concurrent first calls build the client only once.
        synchronized(this) {
            var okHttpClient = okHttpClient
            if (okHttpClient == null) {
                okHttpClient = initializeClient(application)
            }

            return okHttpClient
        }
    }

    /**
     * Besides returning the new client, this stores it in the cached field, which is what lets
     * later calls skip building it.
     */
    private fun initializeClient(application: Application): OkHttpClient {
        return OkHttpClient.Builder().apply {
            addInterceptor(CrashWrapperInterceptor())
            addInterceptor(UserAgentInterceptor(application.getUserAgent()))
            readTimeout(readTimeoutSec, TimeUnit.SECONDS)
            writeTimeout(writeTimeoutSec, TimeUnit.SECONDS)
        }.build().also { client ->
            okHttpClient = client
        }
    }
}

/*
 * Turns any non-IO failure thrown further down the OkHttp chain into an IOException, so callers
 * see a single failure type.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CrashWrapperInterceptor : Interceptor {
    @Throws(IOException::class)
    public override fun intercept(chain: Interceptor.Chain): Response {
        // Non-IO throwables are logged and rethrown wrapped in an IOException.
        return try {
            chain.proceed(chain.request())
        } catch (t: Throwable) {
            // IOExceptions pass through unchanged and are not logged; only other throwables reach
            // the logger.
            if (t is IOException) throw t
            ErrorEventLogger.logError(t)
            // Passing the original as cause keeps its stack trace for whoever handles the
            // IOException.
            throw IOException(t)
        }
    }
}

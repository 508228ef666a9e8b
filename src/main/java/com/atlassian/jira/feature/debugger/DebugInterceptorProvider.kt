package com.atlassian.jira.feature.debugger

import okhttp3.Interceptor

/**
 * Builds the interceptor that records network calls for the debugger.
 */
interface DebugInterceptorProvider {
    fun createDebugInterceptor(): Interceptor
}

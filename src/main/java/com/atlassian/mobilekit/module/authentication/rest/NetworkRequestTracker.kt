/*
 * Callbacks for a request path with its attributes; the failure callback also takes a nullable
 * cause.
 */
package com.atlassian.mobilekit.module.authentication.rest

interface NetworkRequestTracker {
    fun trackRequestCompleted(path: String, attrs: Map<String, Any?>)

    fun trackRequestFailed(path: String, attrs: Map<String, Any?>, cause: Throwable?)
}

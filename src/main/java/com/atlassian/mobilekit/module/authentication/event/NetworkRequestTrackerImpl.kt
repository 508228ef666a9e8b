/*
 * Turns completed and failed network requests into operational platform events on no screen, with
 * the request path as the subject id and the given attributes passed through.
 */
package com.atlassian.mobilekit.module.authentication.event

import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker

class NetworkRequestTrackerImpl(private val tracker: AuthAnalytics) : NetworkRequestTracker {
    override fun trackRequestCompleted(path: String, attrs: Map<String, Any?>) {
        val event = AuthAnalytics.AuthEvent(
            GASAuthEvents.AuthScreen.NONE,
            GASAuthEvents.AuthAction.COMPLETED,
            GASAuthEvents.AuthActionSubject.REQUEST,
            RequestPath(path),
            GASAuthEvents.AuthEventType.OPERATIONAL
        )
        // Goes through the anonymous path, so the product tag is attached and null attribute
        // values are dropped.
        tracker.trackPlatformEvent(event, attrs)
    }

    override fun trackRequestFailed(path: String, attrs: Map<String, Any?>, cause: Throwable?) {
        // Same event shape as a completed request, differing only in the FAILED action.
        val event = AuthAnalytics.AuthEvent(
            GASAuthEvents.AuthScreen.NONE,
            GASAuthEvents.AuthAction.FAILED,
            GASAuthEvents.AuthActionSubject.REQUEST,
            RequestPath(path),
            GASAuthEvents.AuthEventType.OPERATIONAL
        )
        tracker.trackPlatformEvent(event, attrs)
    }
}

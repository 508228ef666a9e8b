/*
 * Reports the outcome of network requests as operational analytics events through AuthAnalytics.
 * Each call builds an AuthEvent with no screen, the request action subject and the path wrapped in
 * RequestPath. It then forwards the caller's attribute map as the event properties. The two
 * methods differ only in the action, COMPLETED or FAILED.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.RequestPath
import com.atlassian.mobilekit.module.authentication.rest.NetworkRequestTracker

class NetworkRequestTrackerImpl(
    private val tracker: AuthAnalytics,
) : NetworkRequestTracker {

    /**
     * The attrs map becomes the event properties as passed, so the caller decides which request
     * details get recorded.
     */
    override fun trackRequestCompleted(path: String, attrs: Map<String, Any?>) {
        tracker.trackPlatformEvent(
            eventType = AuthAnalytics.AuthEvent(
                screen = GASAuthEvents.AuthScreen.NONE,
                action = GASAuthEvents.AuthAction.COMPLETED,
                actionSubject = GASAuthEvents.AuthActionSubject.REQUEST,
                actionSubjectId = RequestPath(path),
                eventType = GASAuthEvents.AuthEventType.OPERATIONAL,
            ),
            eventProperties = attrs
        )
    }

    /**
     * Builds the same event shape as trackRequestCompleted except for the FAILED action, so both
     * outcomes for one path share the same subject id.
     */
    override fun trackRequestFailed(path: String, attrs: Map<String, Any?>, cause: Throwable?) {
        tracker.trackPlatformEvent(
            eventType = AuthAnalytics.AuthEvent(
                screen = GASAuthEvents.AuthScreen.NONE,
                action = GASAuthEvents.AuthAction.FAILED,
                actionSubject = GASAuthEvents.AuthActionSubject.REQUEST,
                actionSubjectId = RequestPath(path),
                eventType = GASAuthEvents.AuthEventType.OPERATIONAL,
            ),
            eventProperties = attrs
        )
    }

}

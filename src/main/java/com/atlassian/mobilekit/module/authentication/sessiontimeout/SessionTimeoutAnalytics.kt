/*
 * Translates session timeout happenings into calls on AuthAnalytics. Notification methods send
 * platform events, and the timeout-notification ones carry the interval as an attribute. Task
 * methods map a SessionTimeoutEvent to a task id and a map of attributes, then report start,
 * success, abort or fail. Each failure path (notification not shown, task failed) also sends an
 * error log under a fixed tag besides the event.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

class SessionTimeoutAnalytics(
    private val authAnalytics: AuthAnalytics
) {
    fun logError(logTag: String, cause: Throwable) {
        authAnalytics.logError(logTag, cause)
    }

    fun trackSessionTimeoutNotificationDismissed(interval: Interval) {
        authAnalytics.trackPlatformEvent(
            eventType = GASAuthEvents.sessionTimeoutNotificationDismissed,
            eventProperties = buildMap<String, Any?> {
                // The interval object itself is the attribute value, as in the shown and not-shown
                // events.
                put(ATTR_INTERVAL, interval)
            }
        )
    }

    fun trackSessionExpiredNotificationDismissed() {
        authAnalytics.trackPlatformEvent(eventType = GASAuthEvents.sessionExpiredNotificationDismissed)
    }

    fun trackSessionExpiredNotificationShown() {
        authAnalytics.trackPlatformEvent(eventType = GASAuthEvents.sessionExpiredNotificationShown)
    }

    fun trackSessionExpiredNotificationNotShown(cause: Throwable) {
        authAnalytics.trackPlatformEvent(eventType = GASAuthEvents.sessionExpiredNotificationNotShown)
        // The event and the error log are separate calls; the log uses a fixed tag rather than a
        // caller-supplied one.
        authAnalytics.logError("ShowSessionExpireNotification", cause)
    }

    fun trackSessionTimeoutNotificationShown(interval: Interval) {
        authAnalytics.trackPlatformEvent(
            eventType = GASAuthEvents.sessionTimeoutNotificationShown,
            eventProperties = mapOf(ATTR_INTERVAL to interval),
        )
    }

    fun trackSessionTimeoutNotificationNotShown(interval: Interval, cause: Throwable) {
        authAnalytics.trackPlatformEvent(
            eventType = GASAuthEvents.sessionTimeoutNotificationNotShown,
            eventProperties = mapOf(ATTR_INTERVAL to interval),
        )

        authAnalytics.logError("ShowSessionTimeoutNotification", cause)
    }

    fun trackTaskStart(event: SessionTimeoutEvent) {
        // The same event yields the same task id and attributes in all four task methods, so
        // start, success, abort and fail for one event line up under one id.
        authAnalytics.taskStart(event.AuthTaskId(), event.toTrackingAttributes())
    }

    fun trackTaskSuccess(event: SessionTimeoutEvent) {
        authAnalytics.taskSuccess(event.AuthTaskId(), event.toTrackingAttributes())
    }

    fun trackTaskAbort(event: SessionTimeoutEvent) {
        authAnalytics.taskAbort(event.AuthTaskId(), attributes = event.toTrackingAttributes())
    }

    fun trackTaskFail(event: SessionTimeoutEvent, error: Throwable) {
        authAnalytics.taskFail(
            taskId = event.AuthTaskId(),
            error = error,
            attributes = event.toTrackingAttributes()
        )
        // The error is reported twice: once as the task failure with attributes, and once as a
        // plain error log under a fixed tag.
        authAnalytics.logError(logTag = "ScheduleSessionTimeoutNotifications", cause = error)
    }

    /**
     * TimeoutLoaded and TimeoutAdded both map to the add task, and both removal events map to
     * cancel. The when has no else branch, so it must list every event subtype.
     */
    private fun SessionTimeoutEvent.AuthTaskId() =
        when (this) {
            is SessionTimeoutEvent.TimeoutLoaded -> GASAuthEvents.AuthTaskId.ADD_SESSION_TIMEOUT_ALARM
            is SessionTimeoutEvent.TimeoutRemoved -> GASAuthEvents.AuthTaskId.CANCEL_SESSION_TIMEOUT_ALARM
            is SessionTimeoutEvent.AccountRemoved -> GASAuthEvents.AuthTaskId.CANCEL_SESSION_TIMEOUT_ALARM
            is SessionTimeoutEvent.TimeoutAdded -> GASAuthEvents.AuthTaskId.ADD_SESSION_TIMEOUT_ALARM
            is SessionTimeoutEvent.TimeoutChanged -> GASAuthEvents.AuthTaskId.UPDATE_SESSION_TIMEOUT_ALARM
        }

    /**
     * Only loaded, changed and added events carry expiresAt. For removal events the when yields
     * null, also is skipped, and the map is empty.
     */
    private fun SessionTimeoutEvent.toTrackingAttributes(): Map<String, Any> =
        buildMap {
            when (this@toTrackingAttributes) {
                is SessionTimeoutEvent.TimeoutLoaded -> expiresAt
                is SessionTimeoutEvent.TimeoutChanged -> expiresAt
                is SessionTimeoutEvent.TimeoutAdded -> expiresAt
                else -> null
            }?.also {
                this[ATTR_EXPIRES_AT] = it
            }
        }

    companion object {
        private const val ATTR_EXPIRES_AT: String = "expiresAt"
        private const val ATTR_INTERVAL: String = "interval"
    }
}

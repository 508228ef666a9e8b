/*
 * Sends analytics for the do-not-disturb settings screen and the snooze modal through one injected
 * event tracker. Successes go out as regular events, and failures as operational events with an
 * error type taken from the throwable. User choices go out as UI events with attributes and a
 * subject id, and screen views go through a separate screen call. Each method makes one tracker
 * call, and the class keeps no state besides the tracker.
 */
package com.atlassian.android.jira.core.features.settings.push.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Selected
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Updated
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Viewed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import javax.inject.Inject

class DonotDisturbTracker @Inject constructor(private val eventTracker: JiraUserEventTracker) {

    fun trackdonotDisturbSettingsFetchSuccess() {
        eventTracker.trackEvent(
            screen = AnalyticsScreenTypes.DoNotDisturbSettings,
            action = Viewed(AnalyticSubject.NOTIFICATION_SETTINGS)
        )
    }

    /**
     * The fetch success and failure share the Viewed action and subject. The failure differs only
     * by adding an error type and using the operational channel.
     */
    fun trackdonotDisturbSettingsFetchFailure(cause: Throwable) {
        eventTracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.DoNotDisturbSettings,
            action = Viewed(
                AnalyticSubject.NOTIFICATION_SETTINGS,
                cause.analyticErrorType()
            )
        )
    }

    fun trackScheduleNotificationSuccess() {
        eventTracker.trackEvent(
            screen = AnalyticsScreenTypes.DoNotDisturbSettings,
            action = Updated(AnalyticSubject.SCHEDULE_NOTIFICATIONS)
        )
    }

    /**
     * This pairs with trackScheduleNotificationSuccess: it has the same action and subject, and
     * differs only by the error type and the operational channel.
     */
    fun trackScheduleNotificationFailed(error: Throwable) {
        eventTracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.DoNotDisturbSettings,
            action = Updated(AnalyticSubject.SCHEDULE_NOTIFICATIONS, error.analyticErrorType())
        )
    }

    fun trackDonotDisturbScreen() {
        eventTracker.trackScreen(AnalyticsScreenTypes.DoNotDisturbSettings)
    }

    fun trackSnoozeSuccess() {
        eventTracker.trackEvent(
            screen = AnalyticsScreenTypes.DoNotDisturbSettings,
            action = Updated(AnalyticSubject.SNOOZE)
        )
    }

    fun trackSnoozeFailed(cause: Throwable) {
        eventTracker.trackOperationalEvent(
            screen = AnalyticsScreenTypes.DoNotDisturbSettings,
            action = Updated(AnalyticSubject.SNOOZE, cause.analyticErrorType())
        )
    }

    /**
     * The toggle's new value goes in the scheduleEnabled attribute, so enabling and disabling both
     * land under the same Updated action.
     */
    fun trackNotificationScheduleUpdated(isEnabled: Boolean) {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.DoNotDisturbSettings,
            action = Updated(AnalyticSubject.SCHEDULE_NOTIFICATIONS),
            attributes = mapOf("scheduleEnabled" to isEnabled),
            subjectId = "scheduleNotification"
        )
    }

    /**
     * Modal views are reported as their own screen type, not as part of the settings screen.
     */
    fun trackSnoozeScreen() {
        eventTracker.trackScreen(AnalyticsScreenTypes.SnoozeNotificationsModal)
    }

    /**
     * This uses the modal screen rather than the settings screen, and the duration string is
     * passed on unchanged as an attribute.
     */
    fun trackSnoozeDuration(duration: String) {
        eventTracker.trackUIEvent(
            screen = AnalyticsScreenTypes.SnoozeNotificationsModal,
            action = Selected(AnalyticSubject.DURATION),
            attributes = mapOf("snoozeDuration" to duration),
            subjectId = "snoozeDuration"
        )
    }
}

/*
 * Extension functions that turn push-notification events (received, shown, clicked, dismissed)
 * into analytics calls on the two tracker interfaces. Every function replaces a null notification
 * type with "unspecified". The JiraEventTracker variant puts the type into the event name. The
 * JiraV3EventTracker variants pass it as a "notification.type" attribute, and all but the shown
 * event also attach an issue object.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticsProperties

fun JiraEventTracker.trackPushNotificationReceived(type: String?, notificationsEnabled: Boolean) {
    // For type "mention" the name is "push.notification.received.mention", and null gives
    // "push.notification.received.unspecified".
    val eventName = String.format("push.notification.received.%s", type ?: "unspecified")
    trackEvent(eventName, AnalyticsProperties.propertyOf(
        "notifications.enabled", notificationsEnabled.toString()))
}

fun JiraV3EventTracker.trackPushNotificationReceived(type: String?, notificationId: String?, issueId: String, notificationsEnabled: Boolean) {
    val screen = AnalyticsScreenTypes.Unknown
    val action = AnalyticAction.Received(AnalyticSubject.PUSH_NOTIFICATION)
    val obj = AnalyticObject.Issue(issueId)
    val attrs = mapOf(
        "notification.type" to (type ?: "unspecified"),
        "notifications.enabled" to notificationsEnabled
    )
    // The same screen, action, object, attributes and subject id are sent twice: once as an
    // operational event, then through trackEvent.
    trackOperationalEvent(screen, action, obj, attributes = attrs, subjectId = notificationId)
    trackEvent(screen, action, obj, attributes = attrs, subjectId = notificationId)
}

fun JiraV3EventTracker.trackNotificationShown(type: String?) {
    // No issue object is attached here; only the screen and the type attribute are recorded.
    trackScreenWithAttributes(
        screen = AnalyticsScreenTypes.PushNotification,
        attributes = mapOf("notification.type" to (type ?: "unspecified")))
}

fun JiraV3EventTracker.trackPushNotificationClicked(issueId: String, type: String?) {
    val screen = AnalyticsScreenTypes.Unknown
    val action = AnalyticAction.Clicked(AnalyticSubject.PUSH_NOTIFICATION)
    val obj = AnalyticObject.Issue(issueId)
    val attrs = mapOf("notification.type" to (type ?: "unspecified"))
    trackUIEvent(screen, action, obj, attributes = attrs)
}

fun JiraV3EventTracker.trackPushNotificationDismissed(issueId: String, type: String?) {
    val screen = AnalyticsScreenTypes.Unknown
    // A dismissal is reported with the Deleted action on the push-notification subject.
    val action = AnalyticAction.Deleted(AnalyticSubject.PUSH_NOTIFICATION)
    val obj = AnalyticObject.Issue(issueId)
    val attrs = mapOf("notification.type" to (type ?: "unspecified"))
    trackUIEvent(screen, action, obj, attributes = attrs)
}

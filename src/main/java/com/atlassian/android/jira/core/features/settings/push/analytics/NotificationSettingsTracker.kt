/*
 * Reports analytics for the push notification settings screen: the screen view, plus viewed and
 * updated events that carry the current setting flags. Both events serialize the flag map to JSON
 * under one setting attribute.
 */
package com.atlassian.android.jira.core.features.settings.push.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Updated
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Viewed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.di.toJson
import javax.inject.Inject

class NotificationSettingsTracker @Inject constructor(private val tracker: JiraUserEventTracker) {

    fun trackNotificationSettingsScreen() {
        tracker.trackScreen(AnalyticsScreenTypes.PushNotificationsSettings)
    }

    /**
     * All the flags in the map are packed into one JSON attribute rather than one attribute per
     * flag.
     */
    fun trackPushSettingUpdate(pushSettingTrackingMeta: Map<String, Boolean>) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.PushNotificationsSettings,
            action = Updated(AnalyticSubject.PUSH_SETTING),
            attributes = mapOf("setting" to pushSettingTrackingMeta.toJson())
        )
    }

    /**
     * The payload is the same as the update event's, and only the Viewed action tells the two
     * apart.
     */
    fun trackPushSettingViewed(pushSettingTrackingMeta: Map<String, Boolean>) {
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.PushNotificationsSettings,
            action = Viewed(AnalyticSubject.PUSH_SETTING),
            attributes = mapOf("setting" to pushSettingTrackingMeta.toJson())
        )
    }
}

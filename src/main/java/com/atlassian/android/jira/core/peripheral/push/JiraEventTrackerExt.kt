package com.atlassian.android.jira.core.peripheral.push

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker

/**
 * Tracks a click on a push notification within Jira
 *
 * @param issueId the Jira issue ID
 * @param type the notification type, reported as "unspecified" when null
 */
fun JiraV3EventTracker.trackPushNotificationClicked(
    issueId: String,
    type: String?
) {
    // The click is always reported against the unknown screen type, with the issue as its object.
    trackUIEvent(
        AnalyticsScreenTypes.Unknown,
        AnalyticAction.Clicked(AnalyticSubject.PUSH_NOTIFICATION),
        AnalyticObject.Issue(issueId),
        attributes = mapOf(
            "notification.type" to (type ?: "unspecified")
        )
    )
}

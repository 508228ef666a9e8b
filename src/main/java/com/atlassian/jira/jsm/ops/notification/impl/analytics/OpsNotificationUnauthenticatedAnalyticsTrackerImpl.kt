package com.atlassian.jira.jsm.ops.notification.impl.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.jira.jsm.ops.notification.analytics.OpsNotificationUnauthenticatedAnalyticsTracker
import javax.inject.Inject

/**
 * Reports an opened operations notification as a click on a push notification, with its type, to
 * the tracker of events sent before an account is known.
 */
class OpsNotificationUnauthenticatedAnalyticsTrackerImpl @Inject constructor(
    private val tracker: JiraV3EventTracker
) : OpsNotificationUnauthenticatedAnalyticsTracker {

    override fun trackNotificationClicked(notificationType: String) {
        tracker.trackUIEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.Clicked(AnalyticSubject.PUSH_NOTIFICATION),
            attributes = mapOf("notification.type" to notificationType)
        )
    }
}

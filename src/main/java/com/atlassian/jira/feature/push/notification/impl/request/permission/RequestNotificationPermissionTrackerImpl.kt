/*
 * Turns the system notification permission state into one operational analytics event, with
 * granted or denied as the action.
 */
package com.atlassian.jira.feature.push.notification.impl.request.permission

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.feature.push.notification.request.permission.analytics.RequestNotificationPermissionTracker
import javax.inject.Inject

/**
 * Reports the notification permission as granted or denied, and whether the app had just asked
 * for it.
 */
class RequestNotificationPermissionTrackerImpl @Inject constructor(
    private val analytics: JiraUserEventTracker
) : RequestNotificationPermissionTracker {

    override fun trackNotificationSystemPermission(isGranted: Boolean, fromPermissionRequest: Boolean) {
        // Only the kind of action depends on isGranted; the screen, subject, subject id and
        // attributes are the same in both cases.
        val action = if (isGranted) {
            AnalyticAction.Granted(AnalyticSubject.PERMISSION)
        } else {
            AnalyticAction.Denied(AnalyticSubject.PERMISSION)
        }
        // The screen type is Unknown whatever the caller; for example isGranted false with
        // fromPermissionRequest true sends a Denied PERMISSION event with subject id notification
        // and the attribute fromPermissionRequest set to true.
        analytics.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            action,
            subjectId = "notification",
            attributes = mapOf("fromPermissionRequest" to fromPermissionRequest)
        )
    }
}

package com.atlassian.jira.jsm.ops.notification.analytics

/**
 * Tracks operations notifications before an account is known.
 */
interface OpsNotificationUnauthenticatedAnalyticsTracker {

    /**
     * An operations notification of the given type ("alert", "schedule") was opened.
     */
    fun trackNotificationClicked(notificationType: String)
}

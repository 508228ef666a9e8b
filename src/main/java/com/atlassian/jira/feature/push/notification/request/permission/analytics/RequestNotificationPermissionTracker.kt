package com.atlassian.jira.feature.push.notification.request.permission.analytics

/**
 * Tracks whether the system lets the app post notifications.
 */
interface RequestNotificationPermissionTracker {

    /**
     * [fromPermissionRequest] tells whether the state follows a permission request the app made.
     */
    fun trackNotificationSystemPermission(isGranted: Boolean, fromPermissionRequest: Boolean)
}

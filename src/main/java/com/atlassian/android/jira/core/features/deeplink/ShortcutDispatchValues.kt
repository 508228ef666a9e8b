/*
 * Shared shortcut path segment, screen query key and screen values read by ShortcutDispatch.
 */
package com.atlassian.android.jira.core.features.deeplink

object ShortcutDispatchValues {
    const val PATH_SHORTCUT = "shortcut"
    const val SCREEN_QUERY_KEY = "screen"
    const val SCREEN_NOTIFICATIONS = "notifications"
    const val SCREEN_NOTIFICATION_SETTINGS = "notification-settings"
}

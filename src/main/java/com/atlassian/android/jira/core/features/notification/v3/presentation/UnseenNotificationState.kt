/*
 * Holds unread counts keyed by string, plus a single count for the site.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

internal data class UnseenNotificationState(
    val totalUnreadNotifications: Map<String, Int>,
    val siteUnreadNotifications: Int
)

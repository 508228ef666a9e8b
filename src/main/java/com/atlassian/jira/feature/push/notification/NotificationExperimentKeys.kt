package com.atlassian.jira.feature.push.notification

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey

/**
 * Notifications are read through the influents API.
 */
val NOTIFICATIONS_INFLUENTS_API = ExperimentKey(
    "android-notifications-influents-api",
    "Read notifications through the influents API"
)

/**
 * The notifications tab shows a badge while unseen notifications exist.
 */
val SHOW_UNSEEN_BADGE_ON_NOTIFICATION_TAB = ExperimentKey(
    "android-show-unseen-badge-on-notification-tab",
    "Show a badge on the notifications tab for unseen notifications"
)

package com.atlassian.jira.feature.push.notification

/**
 * Why a notification reached the user: it is addressed to them, or it concerns work they watch.
 */
enum class NotificationCategory {
    DIRECT,
    WATCHING,
}

package com.atlassian.android.jira.core.features.notification.data

/**
 * The notifications of the signed-in user, as one snapshot of the stream.
 */
data class Notifications(
    val notifications: List<Notification>
)

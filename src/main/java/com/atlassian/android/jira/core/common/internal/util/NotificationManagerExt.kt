package com.atlassian.android.jira.core.common.internal.util

import android.app.Notification
import android.app.NotificationManager

/**
 * Cancels group summary notifications that are the only active notification left in their group.
 */
fun NotificationManager.clearGroupSummaryNotificationsIfNeeded() {
    activeNotifications
        .groupBy { it.notification.group }
        .filter { (_, group) ->
            group.size == 1
        }
        .map { (_, stats) -> stats.first() }
        .filter { stats ->
            stats.notification.group != null &&
                (stats.notification.flags and Notification.FLAG_GROUP_SUMMARY) != 0
        }
        .forEach { summary ->
            this.cancel(summary.tag, summary.id)
        }
}

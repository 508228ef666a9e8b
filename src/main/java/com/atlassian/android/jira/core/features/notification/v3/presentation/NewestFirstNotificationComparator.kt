/*
 * Orders notifications newest first by swapping the operands to compareValues, so a larger
 * timestamp sorts earlier.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import com.atlassian.android.jira.core.features.notification.data.Notification

internal class NewestFirstNotificationComparator : Comparator<Notification> {
    override fun compare(o1: Notification, o2: Notification): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}

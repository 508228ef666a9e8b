/*
 * Holds queue navigation items with the time they were fetched, and reports them expired once more
 * than one minute has passed since then.
 */
package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.concurrent.TimeUnit

data class QueueCount(
    val navItems: List<NavItem>,
    val timestamp: DateTime
) : Expirable {
    override fun expiredAt(dateTime: DateTime): Boolean {
        val duration = Duration(timestamp, dateTime)
        // Strictly greater, so exactly 60000 ms after timestamp is still fresh; a dateTime earlier
        // than timestamp gives negative millis and never expires.
        return duration.millis > TimeUnit.MINUTES.toMillis(1)
    }
}

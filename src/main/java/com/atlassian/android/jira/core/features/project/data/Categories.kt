/*
 * Wraps a list of categories with the time they were taken and reports the wrapper expired once
 * more than one minute has passed since then.
 */
package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.Expirable
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration

data class Categories(val categories: List<Category>, val timestamp: DateTime): Expirable {
    override fun expiredAt(dateTime: DateTime): Boolean {
       // The check is strictly greater, so 60000 ms elapsed is still fresh and 60001 ms is
       // expired; a dateTime earlier than timestamp gives a negative duration and never expires.
       return Duration(timestamp, dateTime).millis > TimeUnit.MINUTES.toMillis(1)
    }
}

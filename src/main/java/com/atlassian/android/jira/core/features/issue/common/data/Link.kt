/*
 * Models a received link whose expiry depends on the time elapsed since receivedDate.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class Link(
    val id: Long,
    val href: String?,
    val linkText: String?,
    val receivedDate: DateTime,
    val iconUrl: String
) : Expirable {

    override fun expiredAt(dateTime: DateTime): Boolean {
        val age = Duration(receivedDate, dateTime)
        // The comparison is strict, so an age equal to DEFAULT_EXPIRY milliseconds is not yet
        // expired.
        return age.millis > Expirable.DEFAULT_EXPIRY
    }
}

/*
 * Holds a reference to one Confluence page together with the time it was received, and expires by
 * age.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class ConfluencePage(
    val id: String,
    val globalId: String,
    val href: String,
    val title: String,
    val type: String,
    val receivedDate: DateTime,
    val lastUpdatedContext: User
) : Expirable {

    /**
     * Expired only when more than Expirable.DEFAULT_EXPIRY milliseconds lie between receivedDate
     * and the given time. Exactly that much is not yet expired.
     */
    override fun expiredAt(dateTime: DateTime) = Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
}

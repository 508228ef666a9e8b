/*
 * Stores field keys with the time they were received, so staleness can be judged.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class PinnedFields(
    val keys: List<String>,
    val receivedDate: DateTime
) : Expirable {

    /**
     * Expired only when the gap from receivedDate to dateTime, in millis, strictly exceeds
     * DEFAULT_EXPIRY; an earlier dateTime gives a negative gap.
     */
    override fun expiredAt(dateTime: DateTime): Boolean =
        Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
}

/*
 * One page of issue history: a last-page flag, optional creation info and items. It expires after
 * a fixed time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class HistoryResult(
    val isLast: Boolean,
    val creationInfo: HistoryCreationInfo?,
    val returnedHistoryItems: List<HistoryItem>?,
    val receivedDate: DateTime = DateTime.now()
) : Expirable {

    /**
     * Expired only when more than DEFAULT_EXPIRY milliseconds have passed since receivedDate.
     */
    override fun expiredAt(dateTime: DateTime): Boolean {
        return Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
    }
}

/*
 * Holds one page of worklogs and the server's total count, stamped with when it was received so it
 * can expire.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class WorklogResult(
    val totalWorklogs: Int,
    val returnedWorklogs: List<WorklogItem>,
    val receivedDate: DateTime = DateTime.now()
) : Expirable {

    /**
     * The result is stale only when more than DEFAULT_EXPIRY milliseconds have passed. An exactly
     * equal gap, or an earlier dateTime, counts as fresh.
     */
    override fun expiredAt(dateTime: DateTime): Boolean {
        val expiryDuration = Duration(receivedDate, dateTime)
        return expiryDuration.millis > Expirable.DEFAULT_EXPIRY
    }
}

/*
 * Holds an account's board list with the time it was fetched, and reports it expired after the
 * shared default period from Expirable.
 */
package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class UserCentricInfo(
    val accountId: String,
    val boards: List<BoardInfo> = emptyList(),
    val timestamp: DateTime
) : Expirable {
    override fun expiredAt(dateTime: DateTime): Boolean {
        val duration = Duration(timestamp, dateTime)
        // Strict comparison, so an elapsed time equal to DEFAULT_EXPIRY is not yet expired; a
        // dateTime before timestamp never expires.
        return duration.millis > Expirable.DEFAULT_EXPIRY
    }
}

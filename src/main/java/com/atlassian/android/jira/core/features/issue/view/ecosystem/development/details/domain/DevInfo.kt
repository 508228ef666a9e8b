/*
 * Bundles the instances the data was split into, authorized and unauthorized, with a timestamp
 * that decides whether the cached data is still fresh.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class DevInfo(
    val authorizedInstances: List<AuthorizedInstance>,
    val unauthorizedInstances: List<UnauthorizedInstance>,
    val timestamp: DateTime
) : Expirable {

    // Cached dev info is considered stale after five minutes
    override fun expiredAt(dateTime: DateTime?): Boolean {
        val now = dateTime ?: DateTime.now()
        // The comparison is strict, so exactly 300000 ms elapsed is still fresh, and a timestamp
        // later than now gives negative millis and is never expired.
        return Duration(timestamp, now).millis > 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
    }
}

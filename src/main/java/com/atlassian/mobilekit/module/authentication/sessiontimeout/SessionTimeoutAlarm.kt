package com.atlassian.mobilekit.module.authentication.sessiontimeout

import androidx.annotation.Keep

/**
 * The alarms scheduled for one account: the session ends at [expiresAt] (epoch milliseconds) and
 * an alarm fires each of the [intervals] before that.
 */
@Keep
data class SessionTimeoutAlarm(
    val expiresAt: Long,
    val intervals: List<Interval>,
)

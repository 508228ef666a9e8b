package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

/**
 * The intervals before a session times out at which the user is told.
 */
data class SessionTimeoutConfig(
    val intervals: List<Interval>,
)

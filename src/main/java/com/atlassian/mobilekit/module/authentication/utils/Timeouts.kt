package com.atlassian.mobilekit.module.authentication.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The local waits: between polls of a site being created, before refreshing an account whose new
 * sites may not show yet, and before acting on typed input.
 */
data class Timeouts(
    val createSitePoll: Duration = 2.seconds,
    val eventualConsistencyRefreshDelay: Duration = 2.seconds,
    val uiDebounce: Duration = 300.milliseconds,
)

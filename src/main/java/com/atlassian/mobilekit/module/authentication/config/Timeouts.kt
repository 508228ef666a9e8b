package com.atlassian.mobilekit.module.authentication.config

import kotlin.time.Duration

/**
 * How long to wait for a created site, and for new sites to show in a refreshed account.
 */
data class Timeouts(
    val createSite: Timeout,
    val refreshSites: Timeout,
)

/**
 * Gives up after [timeout], polling every [pollInterval] until then.
 */
data class Timeout(
    val timeout: Duration,
    val pollInterval: Duration,
)

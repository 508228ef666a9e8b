package com.atlassian.mobilekit.module.authentication.config

/**
 * Where logged errors are reported ([destination], matched against the reporter names), and the
 * tags that may be reported at all.
 */
data class Logging(
    val destination: String?,
    val tagWhitelist: List<String>,
)

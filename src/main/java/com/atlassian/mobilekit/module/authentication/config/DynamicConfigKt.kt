/*
 * Extension readers that pull named sections and values out of a DynamicConfigResult, plus builder
 * functions that combine a common section with an environment override section into typed
 * Timeouts, Logging and SessionTimeoutConfig values. Each builder asks the override section first,
 * then the common section, then a default. A key missing from one layer therefore falls through to
 * the next.
 */
@file:JvmName("DynamicConfigKt")

package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.experiments.DynamicConfigResult
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.toInterval
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Looks up environmentOverrides and then the sub-section named for the environment; the result is
 * null if either level is absent.
 */
internal fun DynamicConfigResult.getEnvironmentOverrides(environment: AuthEnvironment):
    DynamicConfigResult? {
    return getDynamicConfigResult("environmentOverrides")?.run {
        when (environment) {
            AuthEnvironment.DEV -> getDynamicConfigResult("dev")
            AuthEnvironment.STG -> getDynamicConfigResult("stg")
            AuthEnvironment.PROD -> getDynamicConfigResult("prod")
        }
    }
}

internal fun DynamicConfigResult.getTrackRestApiCalls(default: Boolean): Boolean {
    return getBoolean("trackRestApiCalls", default)
}

internal fun DynamicConfigResult.getSessionTimeout(): DynamicConfigResult? {
    return getDynamicConfigResult("sessionTimeout")
}

internal fun DynamicConfigResult.getTimeouts(): DynamicConfigResult? {
    return getDynamicConfigResult("timeouts")
}

internal fun DynamicConfigResult.getLogging(): DynamicConfigResult? {
    return getDynamicConfigResult("logging")
}

private fun DynamicConfigResult.getIntervals(): List<Interval> {
    return runCatching {
        // Any failure while reading or parsing an entry is caught, and the whole list becomes
        // empty rather than partly parsed.
        getArray("intervals", emptyArray())?.map { it.toString().toInterval() }
    }.getOrNull() ?: emptyList()
}

private fun DynamicConfigResult.getCreateSite(): DynamicConfigResult? {
    return getDynamicConfigResult("createSite")
}

private fun DynamicConfigResult.getRefreshSites(): DynamicConfigResult? {
    return getDynamicConfigResult("refreshSites")
}

private fun DynamicConfigResult.getTimeout(defaultTimeout: Duration): Duration {
    // The value is stored in minutes and may be fractional, so 0.5 becomes 30 seconds.
    return getDouble("timeoutMinutes", defaultTimeout.toDouble(DurationUnit.MINUTES))
        .toDuration(DurationUnit.MINUTES)
}

private fun DynamicConfigResult.getPollInterval(defaultPollInterval: Duration): Duration {
    return getDouble("pollIntervalSeconds", defaultPollInterval.toDouble(DurationUnit.SECONDS))
        .toDuration(DurationUnit.SECONDS)
}

private fun DynamicConfigResult.getDestination(): String? {
    return getString("destination", null)
}

private fun DynamicConfigResult.getTagWhitelist(): List<String>? {
    // Entries are converted with toString, so non-string values are kept in their text form.
    return getArray("tagWhitelist", null)?.map { it.toString() }
}

// Environment overrides take precedence over the common config, which takes precedence over the defaults
private fun Timeout(
    default: DynamicConfigResult?,
    environmentOverrides: DynamicConfigResult?,
    defaultTimeout: Duration,
    defaultPollInterval: Duration
) = Timeout(
    environmentOverrides?.getTimeout(default?.getTimeout(defaultTimeout) ?: defaultTimeout)
        ?: default?.getTimeout(defaultTimeout)
        ?: defaultTimeout,
    environmentOverrides?.getPollInterval(default?.getPollInterval(defaultPollInterval) ?: defaultPollInterval)
        ?: default?.getPollInterval(defaultPollInterval)
        ?: defaultPollInterval
)

/**
 * The create-site timeout defaults to 7 minutes and the refresh-sites timeout to 1 minute; poll
 * intervals default to the local createSitePoll and eventualConsistencyRefreshDelay values.
 * Example: a common createSite timeoutMinutes of 5, with an override createSite section that lacks
 * the key, gives 5, because the override read uses the common value as its fallback; with neither
 * set, the result is 7.
 */
internal fun Timeouts(
    default: DynamicConfigResult?,
    environmentOverrides: DynamicConfigResult?,
    localTimeouts: com.atlassian.mobilekit.module.authentication.utils.Timeouts
) = Timeouts(
    Timeout(
        default?.getCreateSite(), environmentOverrides?.getCreateSite(),
        7.toDuration(DurationUnit.MINUTES), localTimeouts.createSitePoll
    ),
    Timeout(
        default?.getRefreshSites(), environmentOverrides?.getRefreshSites(),
        1.toDuration(DurationUnit.MINUTES), localTimeouts.eventualConsistencyRefreshDelay
    )
)

/**
 * An override tag list, even an empty one, replaces the common list entirely; the two lists are
 * never merged. The destination stays null when neither layer sets it.
 */
internal fun Logging(
    default: DynamicConfigResult?,
    environmentOverrides: DynamicConfigResult?
) = Logging(
    destination = environmentOverrides?.getDestination()
        ?: default?.getDestination(),
    tagWhitelist = environmentOverrides?.getTagWhitelist()
        ?: default?.getTagWhitelist()
        ?: emptyList()
)

/**
 * A missing section gives no intervals.
 */
internal fun SessionTimeoutConfig(default: DynamicConfigResult?) = SessionTimeoutConfig(
    intervals = default?.getIntervals() ?: emptyList()
)

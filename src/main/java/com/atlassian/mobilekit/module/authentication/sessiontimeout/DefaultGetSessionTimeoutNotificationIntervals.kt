/*
 * Gives the list of warning intervals before session timeout from dynamic config. It falls back to
 * 12 hours then 15 minutes when the config list is empty or reading it throws.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig

class DefaultGetSessionTimeoutNotificationIntervals(
    private val dynamicConfig: DynamicConfig,
) : GetSessionTimeoutNotificationIntervals {

    /**
     * An empty configured list is replaced by the defaults, so callers never receive an empty
     * list.
     */
    override fun invoke(): List<Interval> = runCatching {
        dynamicConfig.getSessionTimeoutConfig().intervals
            .takeIf { it.isNotEmpty() }
            ?: DEFAULT_INTERVALS
    }.getOrElse { DEFAULT_INTERVALS }

    companion object {
        val DEFAULT_INTERVALS = listOf(
            Interval(value = 12u, unit = Interval.Unit.HOURS),
            Interval(value = 15u, unit = Interval.Unit.MINUTES),
        )
    }
}

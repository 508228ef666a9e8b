/*
 * Chooses the session timeout notification intervals from the first ServiceLoader provider that
 * returns a non-empty list, or from the injected default. It then removes duplicates, sorts the
 * intervals from longest to shortest and validates them.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.di.Default
import java.util.ServiceLoader

class GetSessionTimeoutNotificationIntervalsImpl(
    @Default
    private val getDefaultSessionTimeoutIntervals: GetSessionTimeoutNotificationIntervals,
) : GetSessionTimeoutNotificationIntervals {

    companion object {
        private val getSessionTimeoutIntervalServices: ServiceLoader<GetSessionTimeoutNotificationIntervals> =
            ServiceLoader.load(GetSessionTimeoutNotificationIntervals::class.java)
    }

    /**
     * Map invokes every provider before the first non-empty list is chosen. Distinct compares both
     * value and unit, so 60m and 1h both remain and sort as equal durations.
     */
    override fun invoke(): List<Interval> =
        (
            getSessionTimeoutIntervalServices
                .map { getSessionTimeoutNotificationIntervals ->
                    getSessionTimeoutNotificationIntervals.invoke()
                }
                .firstOrNull { intervals -> intervals.isNotEmpty() }
                ?: getDefaultSessionTimeoutIntervals.invoke()
            )
            .distinct()
            // Order From Largest to Smallest
            .sortedByDescending { interval -> interval.inWholeMilliseconds }
            .also { result ->
                require(result.isNotEmpty()) { "Notification intervals cannot be empty" }
                // Throws IllegalArgumentException for a zero value such as 0m, and the empty check
                // above throws when the default list is empty too.
                result.forEach { interval ->
                    require(interval.value > 0u) { "Notification interval value must be greater than 0" }
                }
            }
}

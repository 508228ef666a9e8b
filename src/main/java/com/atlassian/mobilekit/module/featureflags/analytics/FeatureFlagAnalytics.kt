/*
 * Logs operational "exposed feature" analytics events for flag evaluations and drops repeats. Each
 * call builds an ExposureEvent from its arguments and looks up when that same event was last
 * logged in eventsMap. If that was less than an hour ago, the call returns without logging.
 * Otherwise it records the current time and logs a "measurement" event with the flag key, value,
 * reason, optional rule id and error kind, and any extra exposure data.
 */
package com.atlassian.mobilekit.module.featureflags.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.store.asString
import com.atlassian.mobilekit.module.featureflags.store.getErrorKind
import com.atlassian.mobilekit.module.featureflags.store.getRuleId
import com.atlassian.mobilekit.time.DefaultTimeProvider
import com.atlassian.mobilekit.time.TimeProvider
import java.util.concurrent.TimeUnit

class FeatureFlagAnalytics(
    private val analyticsTracker: AnalyticsContextProvider,
    private val timeProvider: TimeProvider = DefaultTimeProvider()
) {
    private val eventsMap = mutableMapOf<ExposureEvent, Long>()

    fun sendExposureEvent(
        key: String,
        value: Any,
        reason: EvaluationReason,
        exposureData: Map<String, Any>? = null
    ) {

        val exposureEvent = ExposureEvent(key, value, reason, exposureData)
        val currentTime = timeProvider.provideTime()

        // Data class equality decides the match, so a different value, reason or exposure map
        // counts as a new event.
        val timestamp = eventsMap[exposureEvent]
        if (timestamp != null) {
            // Example: if the event was logged at 0 ms, a repeat at 3,599,999 ms is dropped
            // because 0 + 3,600,000 is greater; a repeat at 3,600,000 ms is logged.
            if (timestamp + IDENTICAL_EVENTS_TIMEOUT_MILLIS > currentTime) {
                return // same event has been sent during timeOut - discard
            }
        }

        eventsMap[exposureEvent] = currentTime

        val context = analyticsTracker.operationalContext()
            .action("exposed", "feature")
            .setTags(listOf("measurement"))

        val attributes = mutableMapOf<String, Any>()
        attributes["flagKey"] = key
        attributes["value"] = value
        attributes["reason"] = reason.asString()

        reason.getRuleId()?.let { attributes["ruleId"] = it }
        reason.getErrorKind()?.let { attributes["errorKind"] = it }

        // Extra entries are copied last, so a key such as "value" replaces the standard attribute.
        exposureData?.forEach { (key, value) ->
            attributes[key] = value
        }

        context.setAttributes(attributes).log()
    }

    companion object {
        private val IDENTICAL_EVENTS_TIMEOUT_MILLIS: Long = TimeUnit.HOURS.toMillis(1)
    }

    data class ExposureEvent(
        private val key: String,
        private val value: Any,
        private val reason: EvaluationReason,
        private val exposureData: Map<String, Any>?
    )
}

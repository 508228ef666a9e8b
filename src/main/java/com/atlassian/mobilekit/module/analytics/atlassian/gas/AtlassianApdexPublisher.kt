/*
 * Turns one finished timed measurement into an analytics event that carries an apdex score.
 * publish asks the provider for this publisher's measurement. If there is one, it scores the
 * duration against the threshold and builds the task properties. It then merges those properties
 * over the extra metadata and logs the result as an operational readyForUser event.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.gas

import com.atlassian.mobilekit.module.analytics.atlassian.utils.ApdexUtils
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventProviding
import com.atlassian.mobilekit.module.core.analytics.interfaces.TimedEventPublishing

public class AtlassianApdexPublisher(
    id: String,
    private val task: String,
    private val taskId: String?,
    private val type: String,
    private val threshold: Long,
    private val analyticsTracker: AtlassianAnalyticsTracking,
    private val additionalMetadata: Map<String, Any>
) : TimedEventPublishing {

    override fun publish(provider: TimedEventProviding) {
        // The provider receives this publisher and returns a measurement or null. Null ends
        // publish without logging anything.
        provider.event(this).also { measureEvent ->
            if (measureEvent != null) {
                val start = measureEvent.start
                val duration = measureEvent.duration
                val apdex = ApdexUtils.calculateApdexScore(duration, threshold)
                // stopTime is derived from the start and duration; for example, start 1000 and
                // duration 250 give 1250. If a key also appears in additionalMetadata, these
                // values win because they sit on the right of the plus.
                val eventProperties = mapOf(
                    "task" to this.task,
                    "taskId" to this.taskId,
                    "type" to this.type,
                    "threshold" to this.threshold,
                    "apdex" to apdex,
                    "startTime" to start,
                    "stopTime" to start + duration,
                    "duration" to duration
                )

                // Drop properties without a value (e.g. a missing taskId)
                val attributes = additionalMetadata + (eventProperties.filterValues { it != null } as Map<String, Any>)

                analyticsTracker.screenTracker("readyForUser").operational()
                    .action("readyForUser", "ui")
                    .setAttributes(attributes)
                    .log()
            }
        }
    }
}

/*
 * Sends device integrity events to an anonymous tracker, choosing the call from the event's type.
 * trackPlatformEvent adds the "mobilekit" tag, then trackAnonymousEvent copies the attributes,
 * takes a screen tracker for the event's screen name and logs a screen event, a UI or operational
 * builder event, or only a local log line.
 */
package com.atlassian.mobilekit.deviceintegrity.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

public class DeviceIntegrityAnalytics(private val tracker: AtlassianAnonymousTracking) {

    public companion object

    /**
     * Returns a new mutable map holding a copy of the entries; null or empty input gives an empty
     * map, so the tracker is always handed a map.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): MutableMap<String, Any> {
        val mergedAttributes = mutableMapOf<String, Any>()
        if (!newAttributes.isNullOrEmpty()) {
            mergedAttributes.putAll(newAttributes)
        }
        return mergedAttributes
    }

    /**
     * The default is an empty map; passing null also ends up as an empty map.
     */
    public fun trackPlatformEvent(event: DeviceIntegrityEvent, attributes: Map<String, Any>? = emptyMap()) {
        trackAnonymousEvent(event, attributes, listOf("mobilekit"))
    }

    // Tracks the event anonymously according to its event type
    private fun trackAnonymousEvent(
        event: DeviceIntegrityEvent,
        attributes: Map<String, Any>?,
        tags: List<String>
    ) {
        val mergedAttributes = mergeAttributes(attributes)

        // Runs before the type check, so a screen tracker is obtained even for TRACK events that
        // are then not sent.
        val eventTracker = tracker.screenTracker(event.screenName)

        when (event.eventType) {
            DeviceIntegrityEventType.SCREEN -> eventTracker.log(mergedAttributes, tags)
            // TRACK events never reach the tracker; only an info line naming the screen and action
            // is logged.
            DeviceIntegrityEventType.TRACK -> Sawyer.safe.i(
                "DeviceIntegrityAnalytics",
                "Skipped event tracking for ${event.screenName} and action ${event.action.actionName} " +
                        "as it is a user only event "
            )
            DeviceIntegrityEventType.UI -> {
                eventTracker.ui()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
            DeviceIntegrityEventType.OPERATIONAL -> {
                eventTracker.operational()
                    .action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            }
        }
    }
}

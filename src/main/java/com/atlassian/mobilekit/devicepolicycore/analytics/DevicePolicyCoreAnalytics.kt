/*
 * Sends device policy events to an anonymous analytics tracker. Callers pass a
 * DevicePolicyCoreEvent and optional attributes to trackPlatformEvent, which adds the "mobilekit"
 * tag and forwards them to trackAnonymousEvent. That method copies the attributes into a new map,
 * opens a screen tracker named after the event's screen, and picks a tracker call from the event
 * type.
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class DevicePolicyCoreAnalytics(private val tracker: AtlassianAnonymousTracking) {
    /**
     * Builds a new mutable map on every call; null or empty input gives an empty map, so the
     * tracker never receives null attributes.
     */
    private fun mergeAttributes(newAttributes: Map<String, Any>?): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()

        if (!newAttributes.isNullOrEmpty()) {
            map.putAll(newAttributes)
        }
        return map
    }

    /**
     * Passing null works the same as the empty default, because mergeAttributes treats both alike.
     */
    fun trackPlatformEvent(event: DevicePolicyCoreEvent, attributes: Map<String, Any>? = emptyMap()) {
        trackAnonymousEvent(event, attributes, listOf("mobilekit"))
    }

    private fun trackAnonymousEvent(event: DevicePolicyCoreEvent, attributes: Map<String, Any>?, tags: List<String>) {
        val mergedAttributes = mergeAttributes(attributes)
        // This local shadows the constructor field, so every branch below uses the per-screen
        // tracker.
        val tracker = tracker.screenTracker(event.screenName)

        when (event.eventType) {
            // Screen events send only the tags; the attributes, action and subject id are dropped.
            DevicePolicyCoreEventType.SCREEN -> tracker.log(
                tags = tags
            )
            DevicePolicyCoreEventType.UI -> tracker.ui().action(
                event.action.actionName,
                event.actionSubject.subjectName
            ).setSubjectId(event.actionSubjectId.subjectId).setAttributes(mergedAttributes).setTags(tags).log()

            // TRACK events reach no tracker at all; only an info line goes to the local log.
            DevicePolicyCoreEventType.TRACK ->
                Sawyer.safe.i("DevicePolicyCoreAnalytics", "Skipped event tracking for ${event.screenName} and action ${event.action.actionName} as it is a user only event ")

            DevicePolicyCoreEventType.OPERATIONAL -> tracker.operational().action(
                event.action.actionName,
                event.actionSubject.subjectName
            ).setSubjectId(event.actionSubjectId.subjectId).setAttributes(mergedAttributes).setTags(tags).log()
        }
    }

    companion object
}

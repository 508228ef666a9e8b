/*
 * Sends device compliance events to an anonymous analytics tracker. trackPlatformEvent adds the
 * platform tag and hands off to trackAnonymousEvent, which copies the attributes, gets a tracker
 * for the event's screen name and branches on the event type. Screen events are logged straight
 * away, UI and operational events are built from action, subject, subject id, attributes and tags,
 * and track events are only written to the local log.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

internal class DeviceComplianceAnalytics(
    private val tracker: AtlassianAnonymousTracking
) {
    companion object {
        private const val PLATFORM_TAG = "mobilekit"
    }

    private fun mergeAttributes(
        newAttributes: Map<String, Any>?
    ): MutableMap<String, Any> {
        val merged: MutableMap<String, Any> = mutableMapOf()
        // Null attributes leave the result as an empty mutable map rather than failing.
        newAttributes?.let { merged.putAll(it) }
        return merged
    }

    fun trackPlatformEvent(
        event: DeviceComplianceEvent,
        attributes: Map<String, Any>? = mapOf()
    ) = trackAnonymousEvent(event, attributes, listOf(PLATFORM_TAG))

    private fun trackAnonymousEvent(
        event: DeviceComplianceEvent,
        attributes: Map<String, Any>?,
        tags: List<String>
    ) {
        val mergedAttributes = mergeAttributes(attributes)
        val tracker = this.tracker.screenTracker(event.screenName.screenName)
        when (event.eventType) {
            // Screen events drop the event's action, subject and subject id.
            DeviceComplianceEventType.SCREEN ->
                tracker.log(mergedAttributes, tags)
            DeviceComplianceEventType.UI ->
                tracker.ui().action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
            // Track events never reach the tracker; this info log line is their only effect.
            DeviceComplianceEventType.TRACK -> Sawyer.safe.i("DeviceComplianceAnalytics", "Skipped event tracking for ${event.screenName.screenName} and action ${event.action.actionName} as it is a user only event ")
            DeviceComplianceEventType.OPERATIONAL ->
                tracker.operational().action(event.action.actionName, event.actionSubject.subjectName)
                    .setSubjectId(event.actionSubjectId.subjectId)
                    .setAttributes(mergedAttributes)
                    .setTags(tags)
                    .log()
        }
    }
}

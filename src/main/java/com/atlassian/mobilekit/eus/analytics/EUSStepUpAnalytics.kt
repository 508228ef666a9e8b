/*
 * Turns a predefined event descriptor plus optional attributes into one logged tracker event.
 * trackPlatformEvent adds a fixed one-item tag list and hands off to trackAnonymousEvent. That
 * method drops null attribute values, opens a screen tracker for the descriptor's screen name and
 * picks the ui() or operational() builder from the event type. It then sets the action, subject,
 * subject id, attributes and tags before calling log().
 */
package com.atlassian.mobilekit.eus.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

class EUSStepUpAnalytics(private val tracker: AtlassianAnonymousTracking) {

    /**
     * Immutable descriptor: each field supplies one string for the builder chain (screen name,
     * action name, subject name, subject id), and eventType chooses which builder is used.
     */
    data class AnalyticsEvent(
        val screen: EUSStepUpScreen,
        val action: EUSStepUpAction,
        val actionSubject: EUSStepUpActionSubject,
        val actionSubjectId: EUSStepUpActionSubjectId,
        val eventType: EUSStepUpEventType,
    )

    private fun mergeAttributes(newAttributes: Map<String, Any?>?): Map<String, Any> {
        val mergedAttributes = mutableMapOf<String, Any>()
        if (!newAttributes.isNullOrEmpty()) {
            // A null map, an empty map and null values all reduce to nothing, so {"a" to 1, "b" to
            // null} becomes {"a" to 1} and the tracker never receives a null value.
            newAttributes.forEach { (key, value) -> if (value != null) mergedAttributes[key] = value }
        }

        return mergedAttributes
    }

    internal fun trackPlatformEvent(event: AnalyticsEvent, attributes: Map<String, Any?>? = emptyMap()) {
        trackAnonymousEvent(event, attributes, listOf("mobilekit"))
    }

    private fun trackAnonymousEvent(event: AnalyticsEvent, attributes: Map<String, Any?>?, tags: List<String>) {
        val mergedAttributes = mergeAttributes(attributes)
        with(tracker.screenTracker(event.screen.screenName)) {
            // The when covers both enum entries with no else branch, so adding an entry to
            // EUSStepUpEventType makes this fail to compile until a branch is added here.
            when (event.eventType) {
                EUSStepUpEventType.UI -> {
                    ui().action(event.action.actionName, event.actionSubject.subjectName)
                        .setSubjectId(event.actionSubjectId.subjectId)
                        .setAttributes(mergedAttributes)
                        .setTags(tags)
                        .log()
                }

                EUSStepUpEventType.OPERATIONAL -> {
                    operational().action(event.action.actionName, event.actionSubject.subjectName)
                        .setSubjectId(event.actionSubjectId.subjectId)
                        .setAttributes(mergedAttributes)
                        .setTags(tags)
                        .log()
                }
            }
        }
    }

    companion object
}

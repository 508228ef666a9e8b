/*
 * Builds and logs analytics events: the event type picks a tracking context from the provider,
 * then action, attributes, containers, tags and an optional subject id are set before logging.
 * Fixed attributes and tags, given at construction or added later, go into every event.
 */
package com.atlassian.mobilekit.fabric.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

class AnalyticsTracker(
    private val analyticsContextProvider: AnalyticsContextProvider,
    private var fixedAttributes: Map<String, Any?>,
    private val fixedTags: List<String>
) {
    /**
     * Adds an attribute to every event sent after this call; a key already fixed takes the new
     * value.
     */
    fun addFixedAttribute(key: String, value: Any?) {
        // Replaces the map with a new one instead of mutating it.
        fixedAttributes = fixedAttributes + (key to value)
    }

    fun track(
        eventType: EventType,
        action: String,
        actionSubject: String,
        actionSubjectId: String? = null,
        attributes: Map<String, Any?> = emptyMap(),
        containers: Map<String, AnalyticsContainerData> = emptyMap(),
        tags: List<String> = emptyList()
    ) {
        // Fixed attributes are added last, so they win on a shared key: {a=1} plus fixed {a=2}
        // sends a=2; tags are just concatenated.
        contextFor(analyticsContextProvider, eventType)
            .action(action, actionSubject)
            .setAttributes(attributes + fixedAttributes)
            .setContainers(containers)
            .setTags(tags + fixedTags)
            .apply { actionSubjectId?.let { setSubjectId(it) } }
            .log()
    }

    private fun contextFor(
        provider: AnalyticsContextProvider,
        eventType: EventType
    ): AtlassianContextTracking = when (eventType) {
        EventType.UI -> provider.uiContext()
        EventType.OPS -> provider.operationalContext()
        EventType.TRACK -> provider.trackContext()
    }
}

/*
 * Operational event: it only fixes the event type in the SegmentEvent payload, and every field
 * passes straight to the base class.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

class Operational(
    source: String,
    action: Action,
    container:  AnalyticsContainerData?,
    analyticsObject:  AnalyticsObjectData?,
    attributes: Map<String, Any>?,
    tags: MutableList<String>?,
    containers:  MutableMap<String, AnalyticsContainerData>?
) : SegmentEvent(source, action, container, analyticsObject, attributes, tags, containers) {
    override fun eventType(): String {
        // Written into the payload under eventType.
        return "operational"
    }
}

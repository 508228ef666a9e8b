/*
 * Builds a UI-type GASv3 event: every argument goes to SegmentEvent as given, and the class only
 * supplies the event type "ui", which AtlassianScreenTracker picks for its ui contexts.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

class UIAnalytics(
    source: String,
    action: Action,
    container: AnalyticsContainerData? = null,
    analyticsObject: AnalyticsObjectData? = null,
    attributes: Map<String, Any>? = null,
    tags: MutableList<String>? = null,
    containers: MutableMap<String, AnalyticsContainerData>? = null
) : SegmentEvent(source, action, container, analyticsObject, attributes, tags, containers) {
    override fun eventType(): String {
        return "ui"
    }
}

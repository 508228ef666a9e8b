/*
 * Base for the Track and Operational events: subclasses supply only eventType(), and payload()
 * merges the source, action, optional container and object, and the optional attribute, tag and
 * container sections into one map.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsObjectData

abstract class SegmentEvent(
    val source: String,
    val action: Action,
    val container: AnalyticsContainerData?,
    val analyticsObject: AnalyticsObjectData?,
    val attributes: Map<String, Any>?,
    val tags: MutableList<String>?,
    private val containers: MutableMap<String, AnalyticsContainerData>?
) : GasV3BaseEvent {

    abstract fun eventType(): String

    fun eventName(): String {
        // For example, subject button and name clicked give "button clicked".
        return "${action.subject} ${action.name}"
    }

    override fun payload(): Map<String, Any> {
        val payloadMap = mutableMapOf<String, Any>()

        payloadMap["eventType"] = eventType()

        payloadMap["source"] = source

        payloadMap["action"] = action.name
        payloadMap["actionSubject"] = action.subject
        action.id?.let { payloadMap["actionSubjectId"] = it }

        // The single container is sent as flat containerType and containerId fields, separate from
        // the containers map added below.
        if (container != null) {
            payloadMap.putIfNotNull("containerType", container.type)
            payloadMap["containerId"] = container.id
        }

        if (analyticsObject != null) {
            payloadMap["objectId"] = analyticsObject.id
            payloadMap["objectType"] = analyticsObject.type
        }

        payloadMap.putAttributes(attributes)
        payloadMap.putTags(tags)
        payloadMap.putContainer(containers)

        return payloadMap
    }
}

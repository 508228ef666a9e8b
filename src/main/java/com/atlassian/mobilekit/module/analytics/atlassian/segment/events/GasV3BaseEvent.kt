/*
 * Helpers that event payload builders use to add optional sections to a payload map. Each one
 * skips null input and, for collections, empty input, so absent fields never appear as keys.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

/**
 * A GASv3 event: payload() gives the fields that are sent for it.
 */
interface GasV3BaseEvent {
    fun payload(): Map<String, Any>
}

internal fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
    if (value != null) {
        put(key, value)
    }
}

internal fun MutableMap<String, Any>.putTags(tags: Collection<String>?) {
    if (!tags.isNullOrEmpty()) {
        put("tags", tags)
    }
}

internal fun MutableMap<String, Any>.putAttributes(attributes: Map<String, Any>?) {
    if (!attributes.isNullOrEmpty()) {
        put("attributes", attributes)
    }
}

/**
 * Each container becomes a nested map with its id and, when present, its type; for example
 * {project: (id 10, type null)} gives containers = {project = {id = 10}}.
 */
internal fun MutableMap<String, Any>.putContainer(containers: Map<String, AnalyticsContainerData>?) {
    if (!containers.isNullOrEmpty()) {
        val containerPayload = mutableMapOf<String, Any>()
        containers.forEach {
            containerPayload[it.key] = mutableMapOf<String, Any>().apply {
                put("id", it.value.id)
                putIfNotNull("type", it.value.type)
            }
        }
        put("containers", containerPayload)
    }
}

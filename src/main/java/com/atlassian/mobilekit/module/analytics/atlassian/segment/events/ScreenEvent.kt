/*
 * Screen view event with two payload forms: payload() for sending, and payloadForEMAU(), which
 * adds the name and drops the tags, for storage. getScreenEvent reads the EMAU form back into a
 * ScreenEvent, so the two must keep the same keys.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

data class ScreenEvent(
    val name: String,
    val attributes: Map<String, Any>? = null,
    val tags: MutableList<String>? = null,
    private val containers: MutableMap<String, AnalyticsContainerData>? = null
) : GasV3BaseEvent {
    override fun payload(): Map<String, Any> {
        val payloadMap = mutableMapOf<String, Any>()
        payloadMap.putAttributes(attributes)
        payloadMap.putTags(tags)
        payloadMap.putContainer(containers)
        return payloadMap
    }

    /**
     * Tags are left out here, so a ScreenEvent rebuilt from this map has no tags.
     */
    fun payloadForEMAU(): Map<String, Any> {
        val payloadMap = mutableMapOf<String, Any>()
        payloadMap["name"] = name
        payloadMap.putAttributes(attributes)
        payloadMap.putContainer(containers)
        return payloadMap
    }

    companion object {

        fun getScreenEvent(emauPayload: Map<String, Any?>): ScreenEvent? {
            val emauPayloadName = emauPayload["name"] as? String
            // Without a string name no event can be rebuilt, so the entry yields null.
            emauPayloadName ?: return null
            val emauPayloadAttribute = emauPayload["attributes"] as? Map<String, Any>?
            val emauPayloadContainer =
                emauPayload["containers"] as? Map<String, Map<String, Any>>?
            // Stays null unless at least one container has an id
            var containers: MutableMap<String, AnalyticsContainerData>? = null
            emauPayloadContainer?.forEach { entry ->
                val id = entry.value["id"] as String?
                id ?: return@forEach
                val target = containers ?: mutableMapOf<String, AnalyticsContainerData>().also { containers = it }
                val type = entry.value["type"] as String?
                target[entry.key] = AnalyticsContainerData(id, type)
            }
            return ScreenEvent(emauPayloadName, emauPayloadAttribute, containers = containers)
        }
    }
}

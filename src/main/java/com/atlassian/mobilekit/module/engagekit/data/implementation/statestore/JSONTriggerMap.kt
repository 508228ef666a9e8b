/*
 * Maps JSON triggers to lists of component ids. A lookup matches a stored trigger whose data
 * entries all appear in the event's data.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.JSONTrigger

internal data class JSONTriggerMap(private val map: MutableMap<JSONTrigger, List<String>> = mutableMapOf()) :
    TriggerMap<JSONTrigger> {

    /**
     * Returns the first match in map iteration order, which is insertion order for the default
     * mutableMapOf. A stored trigger with empty data matches every event.
     */
    override operator fun get(key: JSONTrigger): List<String>? {
        for ((event, values) in map) {
            if (event.isSubsetOf(key)) {
                return values
            }
        }
        return null
    }

    private fun JSONTrigger.isSubsetOf(event: JSONTrigger) = event.data.entries.containsAll(data.entries)

    override operator fun set(key: JSONTrigger, value: List<String>) {
        map[key] = value
    }

    override fun getKeys(): Set<JSONTrigger> = map.keys

    override fun removeComponentForTrigger(componentAndTrigger: EngageKitState.ComponentMetaData):
        TriggerMap<JSONTrigger> = JSONTriggerMap(mapWithoutComponent(map, componentAndTrigger))
}

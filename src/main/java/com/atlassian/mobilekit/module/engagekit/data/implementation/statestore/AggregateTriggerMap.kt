/*
 * Presents the per-type trigger maps as one TriggerMap, sending each read and write to a map
 * chosen by the trigger's runtime type. Every trigger is currently routed to the JSON map.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.JSONTrigger
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

/*
    Wraps the per-type trigger maps behind a single TriggerMap<Trigger>
 */
internal data class AggregateTriggerMap(private val jsonTriggerMap: JSONTriggerMap = JSONTriggerMap()) :
    TriggerMap<Trigger> {
    /**
     * This when must be exhaustive, so adding a Trigger subtype needs a new branch here.
     */
    override fun get(key: Trigger): List<String>? {
        return when (key) {
            is JSONTrigger -> jsonTriggerMap[key]
        }
    }

    override fun set(key: Trigger, value: List<String>) {
        when (key) {
            is JSONTrigger -> jsonTriggerMap.set(key, value)
        }
    }

    override fun getKeys(): Set<Trigger> = jsonTriggerMap.getKeys()

    /**
     * The cast holds because JSONTriggerMap.removeComponentForTrigger constructs a JSONTriggerMap.
     */
    override fun removeComponentForTrigger(componentAndTrigger: EngageKitState.ComponentMetaData):
        TriggerMap<Trigger> =
        AggregateTriggerMap(jsonTriggerMap.removeComponentForTrigger(componentAndTrigger) as JSONTriggerMap)
}

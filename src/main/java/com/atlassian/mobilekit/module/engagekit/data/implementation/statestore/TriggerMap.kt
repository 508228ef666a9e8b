/*
 * Maps each trigger to a list of component id strings, with indexed get and set, key listing and
 * component removal; getDefault supplies an AggregateTriggerMap.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.Trigger

interface TriggerMap<T : Trigger> {

    operator fun get(key: T): List<String>?

    fun getKeys(): Set<T>

    operator fun set(key: T, value: List<String>)

    fun removeComponentForTrigger(componentAndTrigger: EngageKitState.ComponentMetaData): TriggerMap<T>

    companion object {
        fun getDefault(): TriggerMap<Trigger> =
            AggregateTriggerMap()
    }
}

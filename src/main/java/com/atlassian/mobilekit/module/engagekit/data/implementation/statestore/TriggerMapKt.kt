/*
 * Removes a component id from every trigger's list and drops triggers left empty; for example,
 * {A:[x,y], B:[x]} without x gives {A:[y]}.
 */
@file:JvmName("TriggerMapKt")

package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal fun <T : Trigger> mapWithoutComponent(
    map: Map<T, List<String>>,
    componentAndTrigger: EngageKitState.ComponentMetaData
) = map
    .mapValues { it.value.filter { id -> id != componentAndTrigger.componentId } }
    .filterValues { it.isNotEmpty() }
    .toMutableMap()

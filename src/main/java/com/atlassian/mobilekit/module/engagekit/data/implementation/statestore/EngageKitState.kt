/*
 * Holds one immutable snapshot of engagement data: loaded components keyed by id, the
 * trigger-to-component-id map, events received before loading finished, components waiting behind
 * the active one, the active message's readiness stage, the latest error and the load stage.
 * Modifiers derives each new snapshot with copy or a fresh instance and never mutates fields. Only
 * one component holds a readiness stage at a time, and the rest wait in triggeredComponents in
 * arrival order. The stages run NotSet, ReadyToStart, Starting, Started and Stopping, then return
 * to NotSet or move to the next queued component.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataError
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

data class EngageKitState(
    val componentsMap: Map<String, EngagementMessageComponent> = emptyMap(),
    val triggerMap: TriggerMap<Trigger> = TriggerMap.getDefault(),
    val eventsQueue: List<Trigger> = emptyList(),
    val triggeredComponents: List<ComponentMetaData> = emptyList(),
    val componentReadinessStatus: ComponentReadinessStatus = ComponentReadinessStatus.NotSet,
    val error: EngageKitDataError? = null,
    internal val triggerMapState: TriggerMapState = TriggerMapState.NOT_LOADED,
) {
    data class ComponentMetaData(val componentId: String, val trigger: Trigger)

    sealed class ComponentReadinessStatus {
        object NotSet : ComponentReadinessStatus()

        data class ReadyToStart(val component: ComponentMetaData) : ComponentReadinessStatus()

        data class Starting(val component: ComponentMetaData) : ComponentReadinessStatus()

        data class Started(val component: ComponentMetaData) : ComponentReadinessStatus()

        data class Stopping(val component: ComponentMetaData) : ComponentReadinessStatus()

        /**
         * Two statuses are equal when they are the same stage for an equal ComponentMetaData, and
         * NotSet matches only NotSet.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ComponentReadinessStatus) return false
            return when (this) {
                is NotSet -> other is NotSet
                is ReadyToStart -> other is ReadyToStart && other.component == component
                is Starting -> other is Starting && other.component == component
                is Started -> other is Started && other.component == component
                is Stopping -> other is Stopping && other.component == component
            }
        }

        /**
         * NotSet is a singleton object, so its identity hash from super stays consistent with
         * equality.
         */
        override fun hashCode(): Int = when (this) {
            is NotSet -> super.hashCode()
            is ReadyToStart -> component.hashCode()
            is Starting -> component.hashCode()
            is Started -> component.hashCode()
            is Stopping -> component.hashCode()
        }
    }
}

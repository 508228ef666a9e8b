/*
 * Turns a list of messages into two lookups. One maps each trigger to the ids of the components it
 * fires; the other maps each component id to its component. Both are filled in one pass over every
 * component of every message.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMap
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal object TriggerMapper {
    fun makeTriggerAndComponentsMap(messages: List<EngagementMessage>): TriggerAndComponentsMap {
        val triggerMap = TriggerMap.getDefault()
        val componentsMap = HashMap<String, EngagementMessageComponent>()
        for (message in messages) {
            for (component in message.components) {
                mapTriggerInComponent(component, triggerMap)
                // If two components share an identifier, the later one replaces the earlier here,
                // but its id is still added to the trigger lists.
                componentsMap.put(component.identifier, component)
            }
        }
        return TriggerAndComponentsMap(
            triggerMap,
            componentsMap
        )
    }

    private fun mapTriggerInComponent(
        component: EngagementMessageComponent,
        triggerMap: TriggerMap<Trigger>
    ) {
        for (trigger in component.triggers) {
            // Example: component "a" with triggers [t1, t2], then "b" with [t1], gives t1 → [a, b]
            // and t2 → [a]. A trigger with no entry yet starts from an empty list.
            val componentIds =
                triggerMap.get(trigger) ?: emptyList()
            triggerMap.set(trigger, componentIds + component.identifier)
        }
    }
}

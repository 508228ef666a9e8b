/*
 * Pairs the result of one mapping pass: which component ids each trigger fires, and each component
 * found by its identifier.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMap
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal data class TriggerAndComponentsMap(
    val triggerMap: TriggerMap<Trigger>,
    val componentsMap: Map<String, EngagementMessageComponent>
)

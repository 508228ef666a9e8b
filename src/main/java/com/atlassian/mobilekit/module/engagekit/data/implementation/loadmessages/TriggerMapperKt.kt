/*
 * Extension shortcut that lets a message list call TriggerMapper.makeTriggerAndComponentsMap
 * directly on itself.
 */
@file:JvmName("TriggerMapperKt")

package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage

internal fun List<EngagementMessage>.toTriggerAndComponentMap() : TriggerAndComponentsMap {
    return TriggerMapper.makeTriggerAndComponentsMap(this)
}

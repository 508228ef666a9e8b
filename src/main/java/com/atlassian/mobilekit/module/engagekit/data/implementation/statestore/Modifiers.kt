package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent

/**
 * Null when no component's identifier equals the component id.
 */
fun Map<String, EngagementMessageComponent>.messageIdForComponent(
    componentMetaData: EngageKitState.ComponentMetaData,
) = values
    .firstOrNull { component ->
        component.identifier == componentMetaData.componentId
    }
    ?.messageId

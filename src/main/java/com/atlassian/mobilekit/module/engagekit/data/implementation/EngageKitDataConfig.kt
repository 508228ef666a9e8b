/*
 * Holds the configuration for the remote service used by the data layer.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceConfig

data class EngageKitDataConfig(
    val remoteServiceConfig: EngagementRemoteServiceConfig
)

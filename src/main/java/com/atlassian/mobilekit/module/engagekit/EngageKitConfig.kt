/*
 * Holds the data layer's configuration and a limit on consecutive messages. The secondary
 * constructor wraps the URL, cloud id and project key into a remote service config, with schema
 * defaulting to 2 and the limit to 1. equals, hashCode and toString cover exactly these two
 * fields, so configs compare by value.
 */
package com.atlassian.mobilekit.module.engagekit

import com.atlassian.mobilekit.module.engagekit.data.implementation.EngageKitDataConfig
import com.atlassian.mobilekit.module.engagekit.remote.EngagementRemoteServiceConfig
import java.net.URL

class EngageKitConfig(val dataConfig: EngageKitDataConfig, val maxConsecutiveMessages: Int) {
    constructor(
        discoveryServicesUrl: URL,
        cloudId: String,
        defaultProjectKey: String,
        schema: Int = 2,
        maxConsecutiveMessages: Int = 1
    ) : this(
        dataConfig = EngageKitDataConfig(
            remoteServiceConfig = EngagementRemoteServiceConfig(
                host = discoveryServicesUrl,
                siteId = cloudId,
                product = defaultProjectKey,
                schema = schema
            )
        ),
        maxConsecutiveMessages = maxConsecutiveMessages
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngageKitConfig) return false

        // dataConfig is compared with its own equals, so value equality here depends on
        // EngageKitDataConfig defining one.
        if (dataConfig != other.dataConfig) return false
        if (maxConsecutiveMessages != other.maxConsecutiveMessages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataConfig.hashCode()
        // The usual 31-multiplier combination, matching equals in using both fields.
        result = 31 * result + maxConsecutiveMessages.hashCode()
        return result
    }

    override fun toString(): String {
        return "EngageKitConfig(dataConfig=$dataConfig, maxConsecutiveMessages=$maxConsecutiveMessages)"
    }

    /**
     * An empty companion object lets other code declare extension functions called as
     * EngageKitConfig.something().
     */
    companion object
}

/*
 * Describes the user that flags are evaluated for, with a required identifier and optional extra
 * identifiers, custom attributes and device details. The companion factory builds an anonymous
 * user identified by the shared UUID read from the store reached through the given context.
 */
package com.atlassian.mobilekit.module.featureflags

import android.content.Context

data class FeatureFlagUser(
    val identifier: FeatureFlagIdentifier,
    val additionalIdentifiers: Set<FeatureFlagIdentifier>? = null,
    val anonymous: Boolean = false,
    val customAttributes: Map<String, Any?>? = null,
    val deviceDetailsAttributes: List<DeviceDetail>? = null,
) {
    companion object {
        fun createAnonymous(
            context: Context,
            additionalIdentifiers: Set<FeatureFlagIdentifier>? = null,
            customAttributes: Map<String, Any?>? = null,
            deviceDetailsAttributes: List<DeviceDetail>? = null
        ): FeatureFlagUser {
            // The anonymous identity takes its UUID from the shared store instead of generating a
            // new one on each call.
            val identifier = FeatureFlagIdentifier.ClientAnonymousId(
                Dependencies.getSharedFeatureFlagStore(context).getSharedUUID()
            )
            return FeatureFlagUser(
                identifier = identifier,
                additionalIdentifiers = additionalIdentifiers,
                anonymous = true,
                customAttributes = customAttributes,
                deviceDetailsAttributes = deviceDetailsAttributes
            )
        }
    }
}

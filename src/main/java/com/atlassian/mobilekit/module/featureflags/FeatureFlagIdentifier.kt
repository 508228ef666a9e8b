package com.atlassian.mobilekit.module.featureflags

/**
 * Whom flags are evaluated for: the value is sent together with its kind.
 */
sealed class FeatureFlagIdentifier {
    abstract val value: String

    data class ClientAnonymousId(override val value: String) : FeatureFlagIdentifier()
    data class AtlassianAccountId(override val value: String) : FeatureFlagIdentifier()
    data class TenantId(override val value: String) : FeatureFlagIdentifier()
}

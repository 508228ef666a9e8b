package com.atlassian.mobilekit.experiments.impl

/**
 * An identifier of the user that experiments are evaluated for.
 */
sealed class AtlassianIdentifier {
    abstract val value: String

    data class AtlassianAccountId(override val value: String) : AtlassianIdentifier()
    data class AnalyticsAnonymousId(override val value: String) : AtlassianIdentifier()
    data class TenantId(override val value: String) : AtlassianIdentifier()
}

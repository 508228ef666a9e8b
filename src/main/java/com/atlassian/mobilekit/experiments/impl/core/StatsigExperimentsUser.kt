/*
 * Builds the StatsigUser sent to the SDK from a set of Atlassian identifiers, an app version and
 * custom attributes, mapping each identifier kind to a fixed customIDs key.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.atlassian.mobilekit.experiments.impl.AtlassianIdentifier
import com.statsig.androidsdk.StatsigUser

fun statsigExperimentsUser(
    identifiers: Set<AtlassianIdentifier>,
    appVersion: String?,
    customAttributes: Map<String, Any>?,
): StatsigUser {
    // userID comes from the first account id in the set's iteration order; without one it is not
    // assigned here.
    return StatsigUser().also { statsigUser ->
        identifiers
            .firstOrNull { it is AtlassianIdentifier.AtlassianAccountId }
            ?.let { statsigUser.userID = it.value }

        statsigUser.customIDs =
            identifiers.toMap()

        statsigUser.appVersion = appVersion

        statsigUser.custom = customAttributes
    }
}

fun Set<AtlassianIdentifier>.toMap(): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    // Two identifiers of the same kind write the same key, so the later one in iteration order
    // wins.
    this.forEach { entry ->
        when (entry) {
            is AtlassianIdentifier.AtlassianAccountId ->
                map["atlassianAccountId"] = entry.value

            is AtlassianIdentifier.AnalyticsAnonymousId ->
                map["analyticsAnonymousId"] = entry.value

            is AtlassianIdentifier.TenantId ->
                map["tenantId"] = entry.value
        }
    }
    return map
}

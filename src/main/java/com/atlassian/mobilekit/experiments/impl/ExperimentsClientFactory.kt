package com.atlassian.mobilekit.experiments.impl

import com.atlassian.mobilekit.experiments.impl.core.StatsigExperimentsClient
import com.atlassian.mobilekit.experiments.impl.core.statsigExperimentsUser
import com.statsig.androidsdk.StatsigClient
import com.statsig.androidsdk.StatsigUser

/**
 * Returns the Statsig wrapper typed as MutableExperimentsClient, so callers also get
 * initializeAsync and updateUserAsync.
 */
object ExperimentsClientFactory {

    /**
     * Create a new Statsig client
     * @param statsig A Statsig client
     * @return a [MutableExperimentsClient] wrapper
     */
    fun createStatsigClient(statsig: StatsigClient): MutableExperimentsClient =
        StatsigExperimentsClient(statsig)

    /**
     * Create a new Statsig user
     * @param identifiers a set of [AtlassianIdentifier]s used to identify user
     * @param appVersion (optionally) the application's version
     * @param appId (optionally) the application's id
     * @param mobilekitVersion (optionally) the mobilekit version
     * @param customAttributes a map of custom attributes
     * @return a Statsig user, see [StatsigUser]
     */
    fun createStatsigUser(
        identifiers: Set<AtlassianIdentifier>,
        appVersion: String? = null,
        appId: String? = null,
        mobilekitVersion: String? = null,
        customAttributes: Map<String, Any> = emptyMap()
    ): StatsigUser {
        // This works on a copy, so the caller's map is never mutated and the read-only emptyMap
        // default can still be extended.
        val enrichedAttributes = customAttributes.toMutableMap()
        // Null or blank values are skipped, while non-blank ones overwrite any same-named key from
        // customAttributes.
        if (!appId.isNullOrBlank()) enrichedAttributes["appId"] = appId
        if (!mobilekitVersion.isNullOrBlank()) enrichedAttributes["mobilekitVersion"] = mobilekitVersion
        // appVersion is passed separately rather than added as a custom attribute.
        return statsigExperimentsUser(identifiers, appVersion, enrichedAttributes)
    }
}

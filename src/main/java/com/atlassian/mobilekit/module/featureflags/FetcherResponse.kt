/*
 * Builds a fetch result through chained puts, each returning this response: the version, flags by
 * key and deleted identifiers.
 */
package com.atlassian.mobilekit.module.featureflags

class FetcherResponse {
    var version: String? = null
        private set
    val featureFlags = mutableMapOf<FeatureFlagKey<Any>, FeatureFlag<Any>>()
    val deletedFlags = mutableListOf<String>()

    fun putVersion(version: String?) = apply {
        this.version = version
    }

    fun putDeletedFlag(identifier: String) = apply {
        deletedFlags.add(identifier)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>) = apply {
        // Casting to Any lets keys of every value type share one map, and putting a key again
        // overwrites the earlier flag.
        featureFlags[key as FeatureFlagKey<Any>] = featureFlag as FeatureFlag<Any>
    }
}

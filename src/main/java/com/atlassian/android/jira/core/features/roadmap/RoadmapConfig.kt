/*
 * Reads two account-scoped boolean feature flags for roadmap behaviour through an injected
 * FeatureFlagClient.
 */
package com.atlassian.android.jira.core.features.roadmap

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class RoadmapConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account)
    private val client: FeatureFlagClient
) {
    /**
     * Each flag is read lazily on first access and then cached for the life of this instance, so
     * later flag changes are not seen by it.
     */
    val useAgql by lazy { client.getCurrentFlagValue(userAgqlKey, false, true) }
    val isClassicRoadmapEnabled by lazy { client.getCurrentFlagValue(classicRoadmapEnabled, false, true) }

    companion object {
        val userAgqlKey = BooleanKey("roadmap-use-agql", "Whether roadmap should use atlassian GraphQL gateway")
        val classicRoadmapEnabled = BooleanKey("roadmap-classic-enabled", "Whether classic roadmap support is enabled")
    }
}

/*
 * Reports whether shadow-mode compliance detection is on by checking one fixed feature gate
 * through the experiments client.
 */
package com.atlassian.mobilekit.devicecompliance.events.triggers

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

/**
 * Open, so subclasses can replace the check.
 */
internal open class ShadowModeFeatureFlag(private val experimentsClient: ExperimentsClient) {
    /**
     * Check if shadow mode feature flag is enabled
     */
    open fun isShadowModeEnabled(): Boolean {
        // Each call queries the client again; nothing is cached.
        return experimentsClient.checkFeatureGate(
            shouldUseShadowModeFeatureFlag
        )
    }

    private companion object {
        val shouldUseShadowModeFeatureFlag = ExperimentKey(
            identifier = "mobilekit_mam_shadow_mode",
            description = "Feature Flag for enabling mam shadow mode device compliance detection"
        )
    }
}

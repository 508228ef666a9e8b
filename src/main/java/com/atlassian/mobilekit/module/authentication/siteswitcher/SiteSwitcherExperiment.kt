/*
 * Exposes one on/off flag for the site switcher experiment key, read from the experiments client's
 * "enabled" boolean with false as the default.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

internal class SiteSwitcherExperiment(private val experimentsClient: ExperimentsClient) {
    companion object {
        val experimentKey = ExperimentKey(
            "mobilekit_auth_site_switcher",
            "Indicates whether the site switcher refactor should be enabled",
        )
    }

    /**
     * Lazy, so the flag is read once per instance and later experiment changes go unseen by it.
     */
    val isEnabled: Boolean by lazy {
        experimentsClient
            .getExperiment(experimentKey)
            .getBoolean("enabled", false)
    }
}

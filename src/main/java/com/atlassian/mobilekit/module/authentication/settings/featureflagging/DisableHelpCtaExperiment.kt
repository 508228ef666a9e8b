package com.atlassian.mobilekit.module.authentication.settings.featureflagging

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

/** Whether the sign-in screen stops offering help after failed sign-in attempts. */
class DisableHelpCtaExperiment(private val experimentsClient: ExperimentsClient) {
    companion object {
        val experimentKey = ExperimentKey(
            "mobilekit_auth_disable_help_cta",
            "Indicates whether help is no longer offered after failed sign-in attempts",
        )
    }

    /** Read once per instance; false when "enabled" is absent. */
    val isEnabled: Boolean by lazy {
        experimentsClient
            .getExperiment(experimentKey)
            .getBoolean("enabled", false)
    }
}

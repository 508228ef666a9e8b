package com.atlassian.mobilekit.module.authentication.settings.featureflagging

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

/** Whether the login screen offers signing in with the social providers. */
class SocialOptionsFeatureFlag(private val experimentsClient: ExperimentsClient) {

    /** Read on every call; false unless the experiment turns it on. */
    fun isEnabled(): Boolean =
        experimentsClient.getExperiment(socialOptionsFlag).getBoolean("enabled", false)

    companion object {
        val socialOptionsFlag = ExperimentKey(
            "mobilekit_auth_social_options",
            "Offers signing in with social providers on the login screen"
        )
    }
}

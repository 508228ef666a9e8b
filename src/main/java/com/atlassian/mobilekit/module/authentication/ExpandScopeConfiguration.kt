package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

/**
 * Whether a stored token that lacks scopes the app asks for is expanded to them, read from its
 * feature gate each time it is asked.
 */
class ExpandScopeConfiguration(private val experimentsClient: ExperimentsClient) {

    fun isEnabled(): Boolean = experimentsClient.checkFeatureGate(EXPAND_SCOPE)

    companion object {
        val EXPAND_SCOPE = ExperimentKey(
            identifier = "mobilekit_auth_android_expand_scope",
            description = "Expand stored tokens to the configured scopes",
        )
    }
}

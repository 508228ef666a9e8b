/*
 * Reports whether the session timeout feature gate is on for this app instance.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

class SessionTimeoutFeature(
    private val experimentsClient: ExperimentsClient
) {

    /**
     * The lazy delegate queries the experiments client only on first read, and later reads return
     * that cached answer even if the gate changes.
     */
    val isEnabled: Boolean by lazy {
        experimentsClient.checkFeatureGate(
            key = MOBILE_SESSION_TIMEOUT
        )
    }

    companion object {
        val MOBILE_SESSION_TIMEOUT = ExperimentKey(
            identifier = "mobilekit_auth_android_session_timeout",
            description = "Mobile session timeout"
        )
    }
}

/*
 * Reads the auth library's remote configuration from the experiments client under a single key and
 * turns it into typed settings for timeouts, logging, REST call tracking and session timeout. Each
 * getter fetches the config again on every call. It takes the common section and, where supported,
 * the section for the given environment, then hands both to the builder functions in
 * DynamicConfigKt, which apply the precedence rules. When the config is missing, nulls pass
 * through, so the results fall back to local or built-in defaults.
 */
package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

class DynamicConfig(
    private val experimentsClient: ExperimentsClient,
    private val localTimeouts: com.atlassian.mobilekit.module.authentication.utils.Timeouts
) {

    companion object {
        /**
         * Every getter reads the remote config under this one key.
         */
        val DYNAMIC_CONFIG_KEY = ExperimentKey(
            "mobilekit_auth_config_android",
            "Auth library configuration"
        )
    }

    /**
     * Get Create Site and Refresh Sites Timeouts
     *
     * Remote (dynamic config):
     *  - common
     *  - override per environment
     * Local:
     *  - default values
     */
    fun getTimeouts(environment: AuthEnvironment): Timeouts {
        val dynamicConfig = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val timeouts = dynamicConfig?.getTimeouts()
        val environmentOverridesTimeouts = dynamicConfig?.getEnvironmentOverrides(environment)
            ?.getTimeouts()

        // The local timeouts supply only the poll interval defaults; the timeout defaults are
        // fixed inside the builder.
        return Timeouts(timeouts, environmentOverridesTimeouts, localTimeouts)
    }

    /**
     * Logging configured remotely
     *
     *  Remote (dynamic config): common, override per environment
     */

    fun getLogging(environment: AuthEnvironment): Logging {
        val dynamicConfig = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        val logging = dynamicConfig?.getLogging()
        val environmentOverridesLogging = dynamicConfig?.getEnvironmentOverrides(environment)
            ?.getLogging()

        return Logging(logging, environmentOverridesLogging)
    }

    /**
     * trackRestApiCalls configuration
     *
     *  Remote (dynamic config): common, override per environment
     */

    fun getTrackRestApiCalls(environment: AuthEnvironment): Boolean {
        val dynamicConfig = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        // A missing config or key yields false. The environment value then falls back to this
        // common value, so common true with no environment key still gives true.
        val trackRestApiCalls = dynamicConfig?.getTrackRestApiCalls(false) ?: false
        val environmentOverridesAnonymousIdHeader =
            dynamicConfig?.getEnvironmentOverrides(environment)
                ?.getTrackRestApiCalls(trackRestApiCalls) ?: trackRestApiCalls

        return environmentOverridesAnonymousIdHeader
    }

    /**
     *  SessionTimeout configuration
     *
     *  Remote (dynamic config): common
     */

    fun getSessionTimeoutConfig(): SessionTimeoutConfig {
        val dynamicConfig = experimentsClient.getDynamicConfig(DYNAMIC_CONFIG_KEY, true)
        // No environment override is read here; intervals come from the common section only.
        val sessionTimeoutConfig = dynamicConfig?.getSessionTimeout()

        return SessionTimeoutConfig(sessionTimeoutConfig)
    }
}

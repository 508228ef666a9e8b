/*
 * Names the preference keys under which config state is stored, and only the user overrides and
 * config types keys are visible outside this class.
 */
package com.atlassian.mobilekit.module.configs.state

import com.atlassian.mobilekit.module.datakit.Key
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConfigsState {
    companion object {
        private val SERVER_VALUES_KEY = Key(identifier = "server_values", String::class)
        val USER_OVERRIDES_KEY = Key(identifier = "user_overides", String::class)
        val CONFIG_TYPES_KEY = Key(identifier = "config_types", String::class)
        private val SLICING_VALUES_KEY = Key(identifier = "slicing_values", String::class)
    }
}

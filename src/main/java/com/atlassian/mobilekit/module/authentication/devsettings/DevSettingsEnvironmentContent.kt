/*
 * Renders the environment section of DevSettings by handing the state's sticky-preference flag and
 * environment list, together with both setter callbacks, to the Environment composable.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

class DevSettingsEnvironmentContent(
    private val state: DevSettingsState,
    private val setEnvironment: (EnvironmentSelection) -> Unit,
    private val setStickyEnvironmentPreference: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        Environment(
            state.rememberEnvironmentSelection,
            state.environmentSelection,
            setEnvironment,
            setStickyEnvironmentPreference
        )
    }
}

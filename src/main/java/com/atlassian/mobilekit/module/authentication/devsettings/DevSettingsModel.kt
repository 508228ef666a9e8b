package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.user.UserContext
import kotlinx.collections.immutable.ImmutableList

/** What the developer settings show, and the callbacks that change the environment choice. */
data class DevSettingsModel(
    val state: DevSettingsState,
    val selectEnvironment: (EnvironmentSelection) -> Unit,
    val setStickyEnvironmentPreference: (Boolean) -> Unit,
)

/**
 * The environments on offer, whether the choice is remembered, the device data (null until it is
 * loaded) and the user context that the app provides.
 */
data class DevSettingsState(
    val rememberEnvironmentSelection: Boolean,
    val environmentSelection: ImmutableList<EnvironmentSelection>,
    val devData: DevData?,
    val userContext: UserContext?,
) {
    /** The signed-in accounts of [devData], none until it is loaded. */
    val accounts: List<AuthAccount> get() = devData?.accounts.orEmpty()
}

/*
 * Reads the account-scoped home tab feature flag once, when the object is built, with false as the
 * default when the flag has no value. Because isHomeTabEnabled is a stored val, later flag changes
 * do not reach an instance that already exists.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

internal class HomeTabConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient,
) {

    val isHomeTabEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(HOME_TAB_CONFIG_KEY, false)

    companion object {
        val HOME_TAB_CONFIG_KEY = BooleanKey(
            key = "android-home-tab-enabled",
            description = "Enables home tab on android",
        )
    }
}

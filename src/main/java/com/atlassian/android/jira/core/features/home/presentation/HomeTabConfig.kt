/*
 * Reads one account-scoped boolean feature flag, defaulting to false when the client has no value.
 */
package com.atlassian.android.jira.core.features.home.presentation

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

/**
 * Feature flag which controls the availability of the home tab.
 */
class HomeTabConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
) {
    /**
     * Read once when the object is built, so a later flag change is not seen by this instance.
     */
    val isHomeTabEnabled = featureFlagClient.getCurrentFlagValue(
        HOME_TAB_CONFIG_KEY,
        false
    )

    companion object {
        val HOME_TAB_CONFIG_KEY = BooleanKey("android-home-tab-enabled", "Enables home tab on android")
    }
}

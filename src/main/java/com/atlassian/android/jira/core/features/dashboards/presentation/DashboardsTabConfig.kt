/*
 * Reads the account-scoped boolean flag that turns the dashboards tab on, with false as the
 * fallback value passed to the flag client.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class DashboardsTabConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
) {
    companion object {
        val DASHBOARDS_TAB_CONFIG_KEY = BooleanKey(
            "android-dashboards-tab-enabled",
            "Enables dashboards tab on android"
        )
    }

    /**
     * Read once in the initializer, so a later flag change is seen only by a newly created
     * instance.
     */
    val isDashboardsEnabled = featureFlagClient.getCurrentFlagValue(
        DASHBOARDS_TAB_CONFIG_KEY,
        false
    )
}

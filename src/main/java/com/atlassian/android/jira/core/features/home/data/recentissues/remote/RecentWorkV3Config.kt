/*
 * Reads the account-scoped feature flag that chooses between the v3 recent-work GraphQL query and
 * the older one.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class RecentWorkV3Config @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
) {

    companion object {
        val RECENT_WORK_CONFIG_KEY = BooleanKey(
            identifier = "android-recent-work-api-v3",
            description = "Enable v3 recent work api"
        )
    }

    /**
     * Read once per instance and then cached, so later flag changes are not seen; the default is
     * false.
     */
    val isApiEnabled: Boolean by lazy { featureFlagClient.getCurrentFlagValue(RECENT_WORK_CONFIG_KEY, false) }
}

/*
 * Holds whether the Cmdb field feature is on, as read from the account-scoped feature flag client
 * that is injected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.config

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class CmdbFeatureFlagConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
) {

    /**
     * Read once when the instance is built, so later flag changes are not seen by this object;
     * false is passed as the fallback value.
     */
    val isCmdbFieldEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(CMDB_FIELD_CONFIG_KEY, false)

    companion object {
        val CMDB_FIELD_CONFIG_KEY = BooleanKey("android-cmdb-insights-field-enabled", "Enable Cmdb Insights field")
    }
}

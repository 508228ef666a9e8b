/*
 * Reads an account-scoped boolean feature flag that decides whether pinned fields are shown on the
 * issue details screen.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

open class PinnedFieldsConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account)
    private val featureFlagClient: FeatureFlagClient
) {
    open fun isPinnedFieldsEnabled(): Boolean {
        // Passes false as the default value, so pinned fields stay off unless the flag client
        // supplies true.
        return featureFlagClient.getCurrentFlagValue(PINNED_FIELDS_FLAG_ENABLED, false)
    }

    companion object {
        val PINNED_FIELDS_FLAG_ENABLED =
            BooleanKey("jira-cloud-android-pinned-fields", "Enables pinned fields in an issue details screen")
    }
}

package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

/**
 * Each property reads the account-scoped flag client on every access. Nothing is cached, so a
 * changed flag applies on the next read.
 */
class GiraStageConfig(
    @ConfigClient(ConfigClient.Scope.Account) private val featureFlagClient: FeatureFlagClient
) {
    /**
     * @return true if Gira stage 4 is enabled for the view issue request
     */
    val isGiraStage4Enabled: Boolean
        get() = featureFlagClient.getCurrentFlagValue(key = GIRA_STAGE_4_ENABLED, defaultValue = false)

    /**
     * @return true if the field order should be loaded via the Gira endpoint
     */
    val isGiraFieldOrderEnabled: Boolean
        get() = featureFlagClient.getCurrentFlagValue(key = GIRA_FIELD_ORDER_ENABLED, defaultValue = false)

    /**
     * Both flags fall back to false when the client has no value. The key strings are the remote
     * flag names, so renaming one reads a different flag.
     */
    companion object {
        val GIRA_STAGE_4_ENABLED: BooleanKey =
            BooleanKey(
                "jira-cloud-android-gira-stage-4",
                "Enables Gira stage 4 for view issue request"
            )

        val GIRA_FIELD_ORDER_ENABLED =
            BooleanKey(
                "jira-cloud-android-gira-load-field-order",
                "Enables loading field order via Gira endpoint"
            )
    }
}

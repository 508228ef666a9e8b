/*
 * Exposes whether major incident support is enabled, read from the account-scoped feature flag
 * client that the dependency graph injects.
 */
package com.atlassian.android.jira.core.features.issue.common.field.majorincident.data

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

data class MajorIncidentConfig @Inject constructor(
    @ConfigClient(ConfigClient.Scope.Account)
    private val featureFlagClient: FeatureFlagClient
) {
    companion object {
        /**
         * Pairs the flag's key string with its human-readable description.
         */
        val IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY = BooleanKey(
            "jira-cloud-android-major-incident-enabled",
            "Enable major incident inside JSM Incidents"
        )
    }
    /**
     * Evaluated once at construction, with false as the fallback value, so later flag changes are
     * not seen by an existing instance.
     */
    val isMajorIncidentEnabled = featureFlagClient.getCurrentFlagValue(IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY, false)
}

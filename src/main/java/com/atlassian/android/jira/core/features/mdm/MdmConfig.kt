/*
 * Exposes whether forced logout under device management is on, reading a boolean feature flag from
 * the application-scoped flag client.
 */
package com.atlassian.android.jira.core.features.mdm

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class MdmConfig @Inject constructor(
    @ConfigClient(ConfigClient.Scope.Application) private val featureFlagClient: FeatureFlagClient
) {

    /**
     * Reads the flag's current value each call without caching it, and falls back to false when
     * the client has no value for the key.
     */
    fun isEnforceLogoutAccountEnabled(): Boolean {
        return featureFlagClient.getCurrentFlagValue(
            MDM_FORCE_LOGOUT_ENABLED,
            defaultValue = false
        )
    }

    companion object {
        val MDM_FORCE_LOGOUT_ENABLED =
            BooleanKey("jira-cloud-android-mdm-force-logout", "Enables MDM force logout")
    }
}

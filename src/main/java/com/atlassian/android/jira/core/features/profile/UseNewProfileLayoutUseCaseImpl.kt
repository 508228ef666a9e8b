/*
 * Answers the new-profile-layout question from a feature flag read through the account-scoped flag
 * client.
 */
package com.atlassian.android.jira.core.features.profile

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

class UseNewProfileLayoutUseCaseImpl(
    @ConfigClient(ConfigClient.Scope.Account) private val featureFlagClient: FeatureFlagClient
) : UseNewProfileLayoutUseCase {
    /**
     * Returns false when the client holds no value for the flag.
     */
    override fun execute(): Boolean =
        featureFlagClient.getCurrentFlagValue(NEW_PROFILE_LAYOUT, defaultValue = false)
}

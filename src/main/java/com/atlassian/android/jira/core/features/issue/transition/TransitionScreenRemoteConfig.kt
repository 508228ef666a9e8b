/*
 * Reads the account-scoped feature flag that decides whether the issue transition screen shows
 * attachment management. It defaults to false when no value is known.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class TransitionScreenRemoteConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient
) {

    /**
     * Read once at construction, so the value stays fixed for this instance; a later flag change
     * needs a new instance.
     */
    val useAttachmentsOnTransitionScreen: Boolean =
        featureFlagClient.getCurrentFlagValue(USE_ATTACHMENTS_ON_TRANSITION_SCREEN, false)

    companion object {

        val USE_ATTACHMENTS_ON_TRANSITION_SCREEN = BooleanKey(
            "jira-cloud-android-use-attachments-on-transition-screen",
            "Shows attachment management field on issue transition screen"
        )
    }

}

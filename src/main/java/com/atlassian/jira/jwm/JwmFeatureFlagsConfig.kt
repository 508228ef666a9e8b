package com.atlassian.jira.jwm

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class JwmFeatureFlagsConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account) private val featureFlagClient: FeatureFlagClient
) {

    /**
     * Whether the issues tab opens the issues of a filter directly, in its redesigned form.
     */
    val issueTabRedesign: Boolean
        get() = featureFlagClient.getCurrentFlagValue(ISSUE_TAB_REDESIGN_KEY, false)

    companion object {
        val ISSUE_TAB_REDESIGN_KEY = BooleanKey("android-jwm-issue-tab-redesign", "Enable the redesigned issues tab")
    }
}

/*
 * Reports whether glances and content panels are enabled by reading account-scoped feature flags,
 * with true passed as the fallback for each.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

data class DefaultIssueExtensionsConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account)
    private val featureFlagClient: FeatureFlagClient
) : IssueExtensionsConfig {
    /**
     * The getter reads the flag on every access and caches nothing, so a changed flag value shows
     * on the next read.
     */
    override val areGlancesEnabled: Boolean
        get() =
            featureFlagClient.getCurrentFlagValue(ARE_GLANCES_ENABLED_KEY, true)

    override val areContentPanelsEnabled: Boolean
        get() =
            featureFlagClient.getCurrentFlagValue(ARE_CONTENT_PANELS_ENABLED_KEY, true)

    companion object {
        // These key strings are the flag identifiers looked up in the feature flag client, so
        // renaming one points the property at a different flag.
        val ARE_GLANCES_ENABLED_KEY: BooleanKey =
            BooleanKey("jira-android-are-glances-enabled")

        val ARE_CONTENT_PANELS_ENABLED_KEY: BooleanKey =
            BooleanKey("jira-android-are-content-panels-enabled")
    }
}

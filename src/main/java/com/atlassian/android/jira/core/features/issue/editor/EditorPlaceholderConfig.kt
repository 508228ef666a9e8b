/*
 * Reads, once at construction, the account-scoped feature flag that decides whether editors show a
 * placeholder, falling back to off when no flag value is available.
 */
package com.atlassian.android.jira.core.features.issue.editor

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient

class EditorPlaceholderConfig(
    @ConfigClient(scope = ConfigClient.Scope.Account) featureFlagClient: FeatureFlagClient,
) {

    companion object {
        val EDITOR_PLACEHOLDER_ENABLED_KEY =
            BooleanKey(
                identifier = "android-is-editor-placeholder-enabled",
                description = "whether placeholder is enabled for editors"
            )
    }

    /**
     * Computed in the initializer, so a flag change after construction is not seen by this
     * instance.
     */
    val isEditorPlaceholderEnabled: Boolean =
        featureFlagClient.getCurrentFlagValue(EDITOR_PLACEHOLDER_ENABLED_KEY, false)
}

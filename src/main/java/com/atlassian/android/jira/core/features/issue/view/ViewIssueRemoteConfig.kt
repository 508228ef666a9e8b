/*
 * Reads, through the account-scoped config client, whether comments should use one editor. The
 * flag is fetched once when the class is constructed and exposed as a plain boolean.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import javax.inject.Inject

class ViewIssueRemoteConfig @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Account)
    featureFlagClient: FeatureFlagClient
) {
    /**
     * Evaluated only at construction, so later flag changes are not seen by this instance; false
     * is the fallback value passed to the client.
     */
    val useOneEditorForComments: Boolean = featureFlagClient.getCurrentFlagValue(USE_ONE_EDITOR_FOR_COMMENTS, false)

    companion object {
        // Its second argument is a human-readable description of the flag.
        val USE_ONE_EDITOR_FOR_COMMENTS = BooleanKey(
            "jira-cloud-android-use-one-editor-for-comments",
            "Replaces MiniEditor with EditorView with Compact appearance for comments"
        )
    }
}

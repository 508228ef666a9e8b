/*
 * Exposes one experiments-client gate as a boolean property and publishes the gate's key in the
 * companion object, so a Dagger module can register the same key.
 */
package com.atlassian.android.jira.core.features.issue.create.config

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

class CreateIssueFeatureFlagConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {
    /**
     * There is no backing field, so every read asks the experiments client again rather than
     * caching the first answer.
     */
    val shouldSetNullRequestOnCancelEdit: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(NULLIFY_EMPTY_OPTIONAL_FIELD_ON_CANCEL_EDIT)

    companion object {
        val NULLIFY_EMPTY_OPTIONAL_FIELD_ON_CANCEL_EDIT = ExperimentKey(
            key = "jira-android-issue-create-clear-empty-optl-field",
            description = "In Create Issue, set view info request to null when its on cancel edit and does not contain any value",
            type = ExperimentKeyType.GATE
        )
    }
}

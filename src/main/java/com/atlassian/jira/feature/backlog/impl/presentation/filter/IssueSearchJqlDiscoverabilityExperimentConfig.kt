package com.atlassian.jira.feature.backlog.impl.presentation.filter

import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKeyType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import javax.inject.Inject

/**
 * Whether the issue search shows its JQL entry in the new place. Read from the experiments client
 * on every access.
 */
class IssueSearchJqlDiscoverabilityExperimentConfig @Inject constructor(
    private val experimentsClient: ExperimentsClient
) {

    val isNewJqlSearchPlacement: Boolean
        get() = experimentsClient.isFeatureFlagEnabled(NEW_JQL_SEARCH_PLACEMENT)

    companion object {
        val NEW_JQL_SEARCH_PLACEMENT = ExperimentKey(
            key = "jira-android-issue-search-jql-discoverability",
            description = "Shows the issue search's JQL entry in its new place",
            type = ExperimentKeyType.FLAG
        )
    }
}

package com.atlassian.jira.feature.backlog.impl.presentation.filter

/**
 * Whether the issue search shows its JQL entry in the new place.
 */
data class IssueSearchJqlDiscoverabilityExperimentConfig(
    val isNewJqlSearchPlacement: Boolean
)

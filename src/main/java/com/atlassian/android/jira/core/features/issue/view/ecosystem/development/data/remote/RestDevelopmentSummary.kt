/*
 * Gson mirror of the JSON object held in the wrapper's summary field, with each property parsed
 * straight into a domain summary type that the transformer then copies across.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.BranchSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.BuildSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.CommitSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DeploymentEnvironmentSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.PullRequestSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.ReviewSummary
import com.google.gson.annotations.SerializedName

data class RestDevelopmentSummary(
    val pullrequest: PullRequestSummary,
    val build: BuildSummary,
    val review: ReviewSummary,
    @SerializedName("deployment-environment")
    val deploymentEnvironment: DeploymentEnvironmentSummary,
    val repository: CommitSummary,
    val branch: BranchSummary
)

/*
 * Gathers the six development summaries of an issue and derives whether any of them has something
 * to show.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

data class DevelopmentSummary(
    val pullRequest: PullRequestSummary,
    val build: BuildSummary,
    val review: ReviewSummary,
    val deploymentEnvironment: DeploymentEnvironmentSummary,
    val commits: CommitSummary,
    val branch: BranchSummary
) {
    /**
     * Computed once at construction and excluded from equals and copy arguments. Example: zero
     * counts everywhere and no top environments give false, while one build gives true.
     */
    val hasContent =
        pullRequest.overall.stateCount > 0
            || build.overall.count > 0
            || review.overall.stateCount > 0
            || deploymentEnvironment.overall.topEnvironments.isNotEmpty()
            || commits.overall.count > 0
            || branch.overall.count > 0
}

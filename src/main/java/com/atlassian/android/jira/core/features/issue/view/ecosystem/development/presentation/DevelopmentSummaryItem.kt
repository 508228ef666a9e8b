/*
 * Development summary categories, each with the name it is reported under in analytics.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation

enum class DevelopmentSummaryItem(val analyticName: String) {
    BRANCHES("branches"),
    COMMITS("commits"),
    PULL_REQUESTS("pullRequests"),
    BUILDS("builds"),
    DEPLOYMENT_ENVIRONMENTS("deployments"),
    REVIEWS("reviews")
}

/*
 * Maps the REST development summary wrapper onto the DevelopmentSummary model by passing its
 * nested fields straight through.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote.RestDevelopmentSummaryWrapper

/**
 * Arguments are positional, so summary.repository becomes the commits field.
 */
fun RestDevelopmentSummaryWrapper.toModel(): DevelopmentSummary =
    DevelopmentSummary(
        summary.pullrequest,
        summary.build,
        summary.review,
        summary.deploymentEnvironment,
        summary.repository,
        summary.branch
    )

/*
 * Maps the parsed REST wrapper onto the domain DevelopmentSummary and keeps no state.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import javax.inject.Inject

class RestDevelopmentSummaryTransformer @Inject constructor() {

    /**
     * As a member extension, this is callable only with the transformer in scope, as
     * with(restTransformer) provides; it passes values through in constructor order.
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
}

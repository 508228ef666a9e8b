/*
 * Fetches an issue's development summary from the remote API and converts the REST wrapper into
 * the app's DevelopmentSummary model.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote

import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey.IssueId
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.toModel
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import rx.Single

class RestIssueDevelopmentInfoClient @Inject constructor(
    private val apiInterface: IssueDevelopmentInfoApiInterface
) {

    /**
     * rxSingle runs the suspend call only when the Single is subscribed. A failed request surfaces
     * as a Single error and skips the toModel mapping. Nothing is cached here.
     */
    fun getDevelopmentSummary(issueId: IssueId): Single<DevelopmentSummary> =
        rxSingle { apiInterface.getDevelopmentSummary(issueId.id) }
            .map(RestDevelopmentSummaryWrapper::toModel)
}

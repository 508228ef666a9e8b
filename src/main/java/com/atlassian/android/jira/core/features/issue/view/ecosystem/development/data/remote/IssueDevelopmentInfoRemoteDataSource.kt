/*
 * Fetches an issue's development summary over the network, converts it to the domain model, and
 * reports success or failure to analytics before it returns or rethrows. The network call and the
 * conversion share one try, so a parsing or mapping error is tracked as a failed fetch, just like
 * a network error.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchDevSummary
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchDevSummaryFailed
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class IssueDevelopmentInfoRemoteDataSource @Inject constructor(
    private val apiInterface: IssueDevelopmentInfoApiInterface,
    private val restTransformer: RestDevelopmentSummaryTransformer,
    private val analytics: JiraUserEventTracker
) {

    suspend fun getDevelopmentSummary(issueId: IdOrKey.IssueIdOrKey.IssueId): DevelopmentSummary {
        val result = try {
            Result.success(
                with(restTransformer) {
                    apiInterface.getDevelopmentSummary(issueId.id).toModel()
                }
            )
        } catch (e: Throwable) {
            // Only non-fatal errors are captured; fatal ones are rethrown
            Result.failure(e.nonFatalOrThrow())
        }

        // The issue id is passed to tracking as a string; for example, id 10042 becomes "10042".
        result.onSuccess { summary ->
            analytics.trackFetchDevSummary(summary, issueId.id.toString())
        }

        result.exceptionOrNull()?.let { throwable ->
            analytics.trackFetchDevSummaryFailed(throwable)
        }
        // Rethrows the captured non-fatal error only after it has been tracked, so callers still
        // see the failure.
        return result.getOrThrow()
    }
}

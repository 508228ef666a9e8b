/*
 * Sends an issue rank change to the agile API and reports each attempt to analytics. rankIssue
 * builds the request from the rank position and sends it. It records the outcome, then returns or
 * rethrows.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRemoteDataSource
import com.atlassian.android.jira.core.features.issue.transition.trackRankIssue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank.RankPosition
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import javax.inject.Inject

internal class AgileApiRemoteDataSourceImpl @Inject constructor(
    private val agileApiInterface: AgileApiInterface,
    private val analytics: JiraUserEventTracker
) : AgileApiRemoteDataSource {

    override suspend fun rankIssue(issueId: Long, rank: Rank) {
        // Errors are caught into a Result so the tracking call below runs on both paths.
        val result: Result<Unit> = try {
            val request = asRequestParam(rank, issueId)
            unwrapResponse(agileApiInterface.rankIssues(request))
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        analytics.trackRankIssue(result.exceptionOrNull())
        // Rethrows the caught error after tracking, so callers still see the failure.
        result.getOrThrow()
    }

    private fun asRequestParam(
        rank: Rank,
        issueId: Long
    ): RestMoveAndRankRequest {
        // The when is exhaustive over RankPosition: BEFORE uses rankBefore and AFTER uses
        // rankAfter, both relative to rank.relativeIssueId. A new position value would have to be
        // added here.
        return when (rank.position) {
            RankPosition.BEFORE -> RestMoveAndRankRequest.rankBefore(issueId, rank.relativeIssueId)
            RankPosition.AFTER -> RestMoveAndRankRequest.rankAfter(issueId, rank.relativeIssueId)
        }
    }
}

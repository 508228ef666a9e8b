/*
 * Ranks one issue through the agile API. The Rank becomes a move-and-rank request placing the
 * issue before or after another issue, which is sent inside rxCompletable. The Completable then
 * completes or fails according to unwrapResponse.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiDataSource
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable

class AgileApiRemoteDataSource(private val agileApiInterface: AgileApiInterface) : AgileApiDataSource {

    override fun rankIssue(issueId: Long, rank: Rank) = rxCompletable {
        unwrapResponse(agileApiInterface.rankIssues(rank.asRequestParam(issueId)))
    }

    private fun Rank.asRequestParam(issueId: Long) =
        when (position) {
            Rank.RankPosition.BEFORE -> RestMoveAndRankRequest.rankBefore(issueId, relativeIssueId.toLong())
            Rank.RankPosition.AFTER -> RestMoveAndRankRequest.rankAfter(issueId, relativeIssueId.toLong())
        }
}

/*
 * Ranks an issue relative to another issue through the agile API repository, with both Rx
 * Completable and suspend entry points. Every variant ends in one repository rankIssue call, given
 * a Rank built from the relative issue and a position.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRepo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank.RankPosition
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCase
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import rx.Completable

class RankIssueUseCaseImpl @Inject constructor(
    private val agileApiRepo: AgileApiRepo
) : RankIssueUseCase(agileApiRepo) {

    /**
     * Wraps the suspend repository call in a Completable on the unconfined dispatcher, so the work
     * starts on the subscribing thread and nothing runs until subscription.
     */
    override fun rankIssue(issueId: Long, rank: Rank): Completable = rxCompletable(Dispatchers.Unconfined) {
        agileApiRepo.rankIssue(issueId, rank)
    }

    /**
     * Builds the Rank from the relative issue and position, then reuses the Completable variant
     * above.
     */
    override fun rankIssue(
        issueToRank: Long,
        relativeIssue: Long,
        rankPosition: RankPosition
    ): Completable =
        rankIssue(issueToRank, Rank(relativeIssue, rankPosition))

    /**
     * Suspends until the repository ranks the issue after the relative issue; rankBefore mirrors
     * this with BEFORE.
     */
    override suspend fun rankAfter(issueId: Long, relativeId: Long) {
        agileApiRepo.rankIssue(issueId, Rank(relativeId, RankPosition.AFTER))
    }

    override suspend fun rankBefore(issueId: Long, relativeId: Long) {
        agileApiRepo.rankIssue(issueId, Rank(relativeId, RankPosition.BEFORE))
    }
}

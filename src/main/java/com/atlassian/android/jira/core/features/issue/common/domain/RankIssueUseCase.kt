/*
 * Reorders an issue relative to another by building a Rank from the relative issue id and a
 * position, then passing it to AgileApiRepo.rankIssue. The Completable overloads wrap that
 * suspending call with rxCompletable for RxJava callers, while rankAfter and rankBefore call it
 * directly from coroutines with a fixed AFTER or BEFORE position.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.android.jira.core.features.issue.common.data.AgileApiRepo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank.RankPosition

import javax.inject.Inject
import rx.Completable

open class RankIssueUseCase @Inject constructor(
    private val agileApiRepo: AgileApiRepo
) {

    open fun rankIssue(issueToRank: Long, relativeIssue: Long, rankPosition: RankPosition): Completable {
        return rankIssue(issueToRank, Rank(relativeIssue, rankPosition))
    }

    open fun rankIssue(issueId: Long, rank: Rank): Completable =
        rxCompletable { agileApiRepo.rankIssue(issueId, rank) }

    open suspend fun rankAfter(issueId: Long, relativeId: Long) {
        agileApiRepo.rankIssue(issueId, Rank(relativeId, RankPosition.AFTER))
    }

    open suspend fun rankBefore(issueId: Long, relativeId: Long) {
        agileApiRepo.rankIssue(issueId, Rank(relativeId, RankPosition.BEFORE))
    }
}

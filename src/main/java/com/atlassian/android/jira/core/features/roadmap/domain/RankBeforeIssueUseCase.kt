/*
 * Ranks issueId before relativeId by handing both ids to the repository unchanged.
 */
package com.atlassian.android.jira.core.features.roadmap.domain

import javax.inject.Inject
import rx.Completable

class RankBeforeIssueUseCase @Inject constructor(private val repository: RoadmapRepository) {
    fun execute(issueId: Long, relativeId: Long): Completable = repository.rankBefore(issueId, relativeId)
}

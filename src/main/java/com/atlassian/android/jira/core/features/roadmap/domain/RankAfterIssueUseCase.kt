/*
 * Ranks issueId after relativeId by handing both ids to the repository unchanged.
 */
package com.atlassian.android.jira.core.features.roadmap.domain

import javax.inject.Inject
import rx.Completable

class RankAfterIssueUseCase @Inject constructor(private val repository: RoadmapRepository) {
    fun execute(issueId: Long, relativeId: Long): Completable = repository.rankAfter(issueId, relativeId)
}

package com.atlassian.android.jira.core.features.roadmap.domain

import rx.Completable

class RankAfterIssueUseCase(private val repository: RoadmapRepository) {
    /**
     * issueId is the issue being moved; relativeId is the issue it follows.
     */
    fun execute(issueId: Long, relativeId: Long): Completable = repository.rankAfter(issueId, relativeId)
}
